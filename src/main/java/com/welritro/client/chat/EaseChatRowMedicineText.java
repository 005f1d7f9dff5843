/*
 * Renders a chat message whose text body is a JSON medicine record. The layout is picked by
 * message direction, and the text and image views are looked up and cached. onSetUpView then
 * parses the body with Gson to fill in the name, place, specification, treatment and picture.
 * After that, an outgoing row shows its send status, and an incoming one-to-one row sends a read
 * receipt.
 */
package com.welritro.client.chat;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.Gson;
import com.welritro.client.R;
import com.welritro.client.rsp.obj.JkxMedicineResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class EaseChatRowMedicineText extends EaseChatRow{
	private TextView tv_name;

	private TextView tv_place;
	
	private TextView tv_standard;
	
	private TextView tv_treatment;
	
	private ImageView iv_medicineImage;
	
	public EaseChatRowMedicineText(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflatView() {
		// Direction picks the layout at inflation, so both layouts must contain every id that
		// onFindViewById looks up.
		inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ?
				R.layout.ease_row_received_medicine_message : R.layout.ease_row_sent_medicine_message, this);
	}

	@Override
	protected void onFindViewById() {
		
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_place = (TextView) findViewById(R.id.tv_place);
		tv_standard = (TextView) findViewById(R.id.tv_standard);
		tv_treatment = (TextView) findViewById(R.id.tv_treatment);
		
		iv_medicineImage = (ImageView) findViewById(R.id.iv_medicineImage);
		
	}

	@Override
	public void onSetUpView() {
		TextMessageBody txtBody = (TextMessageBody) message.getBody();
		String gsonMessage = txtBody.getMessage();
		
		//用Gson处理JSON字符串
		Gson gson = new Gson();
		
		// The whole text body is read as one JSON object of type JkxMedicineResponse, and each
		// getter below takes one of its fields.
		JkxMedicineResponse response = gson.fromJson(gsonMessage, JkxMedicineResponse.class);
		
		tv_name.setText(response.getDRUG_NAME());
		tv_place.setText(response.getPLACE());
		tv_standard.setText("药品规格:"+response.getDRUG_STANDARD());
		tv_treatment.setText(response.getTREATMNENT());
		
		// One placeholder is used both while loading and for an empty URL, so a record without a
		// picture still shows an icon.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.ic_yao_detailed).showImageForEmptyUri(R.drawable.ic_yao_detailed).build();
		ImageLoader.getInstance().displayImage(response.getDRUG_IMG(), iv_medicineImage, options);
		
		
		
		// Status mapping: spinner for CREATE and INPROGRESS, error icon only for FAIL, neither for
		// SUCCESS.
		if (message.direct == EMMessage.Direct.SEND) {
			setMessageSendCallback();
			switch (message.status) {
			case SUCCESS: // 发送成功
				progressBar.setVisibility(View.GONE);
				statusView.setVisibility(View.GONE);
				break;
			case FAIL: // 发送失败
			    progressBar.setVisibility(View.GONE);
			    statusView.setVisibility(View.VISIBLE);
				break;
			case INPROGRESS: // 发送中
				progressBar.setVisibility(View.VISIBLE);
				statusView.setVisibility(View.GONE);
				break;
			case CREATE: // 未发送
				progressBar.setVisibility(View.VISIBLE);
				statusView.setVisibility(View.GONE);
				break;
			default:
				break;
		  }

		} else {
			// The isAcked flag is set only when ackMessageRead does not throw, so a failed receipt
			// is tried again the next time this row is set up.
			if (!message.isAcked()&& message.getChatType() == EMMessage.ChatType.Chat) {
			try {
				EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
				message.isAcked = true;
			} catch (EaseMobException e) {
				e.printStackTrace();
			  }
		}
			
	}
}

	@Override
	protected void onUpdateView() {
		// This refreshes the whole list through the owning adapter, not just this row.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onBubbleClick() {}

}
