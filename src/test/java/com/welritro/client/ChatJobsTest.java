/*
 * Drives the doctor app's chat screens under Robolectric. Each test logs in through AppDriver and
 * reaches a ChatActivity in one of two ways: by tapping through the main screen and the
 * conversation list, or by launching it directly with userId and userName extras. It then checks
 * the views and also the chat manager's stored conversation for the peer. Helpers find shown views
 * by their label, since the chat's extend menu items are matched by text, and read the newest
 * message of a conversation, so a test checks what a tap actually sent rather than only what the
 * screen draws.
 */
package com.welritro.client;

import static com.welritro.client.AppDriver.click;
import static com.welritro.client.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.welritro.client.activity.JkxContentActivity;
import com.welritro.client.activity.JkxMedicineActivity;
import com.welritro.client.chat.ChatActivity;
import com.welritro.client.chat.ChatRowVoiceCall;
import com.welritro.client.chat.EaseChatRowMedicineText;
import com.welritro.client.chat.VideoCallActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 18, 19 and 20: chat with a resident, recommend medicines, video calls. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

	/** Main screen ▸ 在线咨询 ▸ the newest conversation (李秀英, R2002): the chat with that resident. */
	private static Activity openNewestConversation() throws Exception {
		// Row 1 of the conversation list is tapped, so the seeded order of conversations decides
		// which resident's chat opens; conversationListShowsNewestFirstWithLastMessage checks that
		// order.
		Activity lMain = AppDriver.loginToMain();
		click(lMain, R.id.layout_ask);
		Activity lList = AppDriver.next(lMain);
		AppDriver.tapItem((ListView) AppDriver.find(lList, R.id.conversation_list), 1);
		return AppDriver.next(lList);
	}

	/**
	 * Logging in first gives the chat manager a session. ChatActivity is then started straight
	 * from an intent, skipping the conversation list, with the same userId and userName extras
	 * that the resident details screen passes.
	 */
	private static Activity chatWith(String residentId, String name) throws Exception {
		AppDriver.loginToMain();
		return AppDriver.launch(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
				.putExtra("userId", residentId).putExtra("userName", name));
	}

	/** Taps the shown view whose text is the text (the chat's extend items carry only a text). */
	private static void clickText(Activity activity, String text) throws InterruptedException {
		// The search starts at the window's decor view, and the assertion fails with the missing
		// label instead of a null pointer when the item is hidden or absent.
		View lView = findText(activity.getWindow().getDecorView(), text);
		assertNotNull("no shown " + text, lView);
		AppDriver.tap(lView);
		settle();
	}

	/**
	 * Depth first in child order, the first shown TextView whose text equals the string wins, so
	 * of two shown views with the same label the earlier one in the tree is returned. A view that
	 * is not shown prunes its whole subtree, since none of its children can be shown either.
	 */
	private static View findText(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		// contentEquals compares the characters of any CharSequence, so styled or spanned text
		// still matches.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View lFound = findText(((ViewGroup) view).getChildAt(i), text);
				if (lFound != null) {
					return lFound;
				}
			}
		}
		return null;
	}

	/** The newest message of the logged-in doctor's conversation with the peer. */
	private static EMMessage last(String peer) {
		// The list's last element is taken as the newest message; an empty conversation makes
		// get(-1) throw IndexOutOfBoundsException.
		List<EMMessage> lMessages = EMChatManager.getInstance().getConversation(peer).getAllMessages();
		return lMessages.get(lMessages.size() - 1);
	}

	private static String text(EMMessage message) {
		// The body is cast to TextMessageBody, so this works only for text messages; any other
		// body type throws ClassCastException.
		return ((TextMessageBody) message.getBody()).getMessage();
	}

	@Test
	public void conversationRowOpensChatWhereASentTextIsKept() throws Exception {
		Activity lChat = openNewestConversation();
		assertTrue(lChat instanceof ChatActivity);
		assertTrue(AppDriver.screenText(lChat).contains("13900000002"));
		AppDriver.type(lChat, R.id.et_sendmessage, "明天上午九点来复查");
		click(lChat, R.id.btn_send);
		EMMessage lLast = last("R2002");
		assertEquals("明天上午九点来复查", text(lLast));
		// By the time click returns, the message must be marked SUCCESS, not merely added to the
		// conversation.
		assertEquals(EMMessage.Status.SUCCESS, lLast.status);
		assertTrue(AppDriver.screenText(lChat).contains("明天上午九点来复查"));
		// A successful send leaves the input empty.
		assertEquals("", ((TextView) AppDriver.find(lChat, R.id.et_sendmessage)).getText().toString());
	}

	@Test
	public void residentDetailsSendMessageOpensTheChatWithThatResident() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		click(lMain, R.id.jkx_contacts);
		// The test does not fix which resident sits at position 1. It reads the chosen id from the
		// intent and checks the passed name against that resident's backend row.
		AppDriver.tapItem((ListView) AppDriver.find(lMain, R.id.contact_list), 1);
		Activity lDetails = AppDriver.next(lMain);
		click(lDetails, R.id.send_message);
		// getNextStartedActivity only reads the intent and does not run ChatActivity, so only the
		// extras are checked here.
		Intent lChat = shadowOf(lDetails).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), lChat.getComponent().getClassName());
		String lResident = lChat.getStringExtra("userId");
		assertEquals(lChat.getStringExtra("userName"), AppDriver.backend().find("residents", "RESIDENT_ID", lResident)
				.get("RESIDENT_NAME").getAsString());
	}

	@Test
	public void conversationListShowsNewestFirstWithLastMessage() throws Exception {
		Activity lMain = AppDriver.loginToMain();
		click(lMain, R.id.layout_ask);
		Activity lList = AppDriver.next(lMain);
		assertTrue(lList instanceof JkxContentActivity);
		String lScreen = AppDriver.screenText(lList);
		// Both strings are seeded last messages. The newer conversation's text must come earlier
		// in the screen text, and lNewest >= 0 together with lOlder > lNewest also fails when
		// either one is missing.
		int lNewest = lScreen.indexOf("明天可以来复查吗");
		int lOlder = lScreen.indexOf("请按时服药，每天早晚各量一次");
		assertTrue(lScreen, lNewest >= 0 && lOlder > lNewest);
		// Only each conversation's last message is shown, so an earlier message of the same
		// conversation must be absent.
		assertTrue(lScreen.indexOf("医生，我最近血压有点高") < 0);
	}

	@Test
	public void blankTextIsNotSent() throws Exception {
		Activity lChat = chatWith("R2004", "陈小红");
		// The count is taken before the send, so the check holds whatever the seeded conversation
		// already contains.
		int lBefore = EMChatManager.getInstance().getConversation("R2004").getAllMessages().size();
		// Whitespace only: the send must count this as blank, not just an empty string.
		AppDriver.type(lChat, R.id.et_sendmessage, "   ");
		click(lChat, R.id.btn_send);
		assertEquals(lBefore, EMChatManager.getInstance().getConversation("R2004").getAllMessages().size());
	}

	@Test
	public void phraseMenuOffersTheDoctorsPhrasesAndFillsTheInput() throws Exception {
		Activity lChat = openNewestConversation();
		click(lChat, R.id.btn_more);
		clickText(lChat, "常用语");
		AlertDialog lDialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(lDialog.isShowing());
		ListView lItems = lDialog.getListView();
		// The doctor has three phrases. Tapping position 1 puts the second phrase into the input
		// field.
		assertEquals(3, lItems.getAdapter().getCount());
		AppDriver.tapItem(lItems, 1);
		settle();
		assertEquals("请按时服药，注意休息。", ((TextView) AppDriver.find(lChat, R.id.et_sendmessage)).getText().toString());
	}

	@Test
	public void evaluationItemAsksTheResidentToRateTheService() throws Exception {
		Activity lChat = chatWith("R2001", "王建国");
		click(lChat, R.id.btn_more);
		clickText(lChat, "评价");
		EMMessage lLast = last("R2001");
		assertEquals("请对本次服务进行评价，祝您早日康复！", text(lLast));
		// other_type is 1 for the evaluation request and 2 for a medicine card; the 0 passed is
		// what comes back when the attribute is absent.
		assertEquals(1, lLast.getIntAttribute("other_type", 0));
	}

	@Test
	public void tickedMedicinesReturnToTheChatAsMedicineCards() throws Exception {
		Activity lChat = openNewestConversation();
		click(lChat, R.id.btn_more);
		clickText(lChat, "药品");
		Activity lMedicines = AppDriver.next(lChat);
		assertTrue(lMedicines instanceof JkxMedicineActivity);
		ListView lRows = (ListView) AppDriver.find(lMedicines, R.id.medicine_list);
		// The adapter count includes header and footer views, so they are subtracted to leave the
		// 4 seeded medicines.
		assertEquals(4, lRows.getAdapter().getCount() - lRows.getHeaderViewsCount() - lRows.getFooterViewsCount());
		AppDriver.type(lMedicines, R.id.et_search, "as");
		click(lMedicines, R.id.tv_search);
		String lScreen = AppDriver.screenText(lMedicines);
		// After the search one named medicine must show and the other must not, so the query
		// filters the list itself.
		assertTrue(lScreen, lScreen.contains("阿司匹林肠溶片") && !lScreen.contains("阿莫西林胶囊"));
		// find returns the first cb_select, which after the search belongs to the one remaining
		// row.
		AppDriver.tap(AppDriver.find(lMedicines, R.id.cb_select));
		// The title's right button closes the medicine page and sends the ticked medicine into the
		// chat as a single message.
		click(lMedicines, R.id.jkx_title_right_btn);
		assertTrue(lMedicines.isFinishing());
		EMMessage lLast = last("R2002");
		assertEquals(2, lLast.getIntAttribute("other_type", 0));
		assertTrue(text(lLast).contains("阿司匹林肠溶片"));
		ListView lMessages = (ListView) AppDriver.find(lChat, R.id.message_list);
		// The message list's last child is the newest visible row. It must be drawn as a medicine
		// row with its standard field filled.
		View lRow = lMessages.getChildAt(lMessages.getChildCount() - 1);
		assertTrue(lRow instanceof EaseChatRowMedicineText);
		assertEquals("药品规格:100mg*30片", ((TextView) lRow.findViewById(R.id.tv_standard)).getText().toString());
	}

	@Test
	public void medicineRowShowsTheDrugsDetails() throws Exception {
		AppDriver.loginToMain();
		// Action key 11 opens the medicine list directly, without coming from a chat.
		Activity lMedicines = AppDriver.launch(JkxMedicineActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				JkxMedicineActivity.class).putExtra(JkxMedicineActivity.FRAGMENT_ACTION_KEY, 11));
		// Tapping row 3 shows that drug's details on the same page, which the test checks through
		// the screen text.
		AppDriver.tapItem((ListView) AppDriver.find(lMedicines, R.id.medicine_list), 3);
		settle();
		String lScreen = AppDriver.screenText(lMedicines);
		assertTrue(lScreen, lScreen.contains("心痛定") && lScreen.contains("高血压"));
	}

	@Test
	public void videoCallItemCallsTheResident() throws Exception {
		Activity lChat = openNewestConversation();
		click(lChat, R.id.btn_more);
		clickText(lChat, "视频通话");
		Activity lCall = AppDriver.next(lChat);
		assertTrue(lCall instanceof VideoCallActivity);
		// The calling screen names the peer the same way the chat screen does.
		assertEquals("正在呼叫 13900000002", ((TextView) AppDriver.find(lCall, R.id.tv_nick)).getText().toString());
		click(lCall, R.id.btn_hangup_call);
		assertTrue(lCall.isFinishing());
	}

	@Test
	public void videoCallWithoutChatConnectionOnlyWarns() throws Exception {
		Activity lChat = chatWith("R2001", "王建国");
		// Logging out of the chat server before the tap means the call item must only show a toast
		// and start no activity.
		EMChatManager.getInstance().logout(false, null);
		click(lChat, R.id.btn_more);
		clickText(lChat, "视频通话");
		assertEquals("无法连接到服务器", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(lChat).getNextStartedActivity());
	}

	@Test
	public void incomingVideoCallShowsTheCallersName() throws Exception {
		AppDriver.loginToMain();
		// An incoming call is simulated by sending the chat manager's incoming call broadcast with
		// the caller id and the call type.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(EMChatManager.getInstance().getIncomingCallBroadcastAction())
				.putExtra("from", "R2003").putExtra("type", "video"));
		settle();
		// The receiver starts the call screen from the application, so the intent is read from the
		// application's shadow and then launched by hand to check its title.
		Intent lStarted = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(VideoCallActivity.class.getName(), lStarted.getComponent().getClassName());
		Activity lCall = AppDriver.launch(VideoCallActivity.class, lStarted);
		assertEquals("张伟 视频来电", ((TextView) AppDriver.find(lCall, R.id.tv_nick)).getText().toString());
	}

	@Test
	public void incomingVoiceCallOpensNoCallScreen() throws Exception {
		AppDriver.loginToMain();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(EMChatManager.getInstance().getIncomingCallBroadcastAction())
				.putExtra("from", "R2003").putExtra("type", "voice"));
		settle();
		// A call of type voice starts no activity at all.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void receivedCallRecordShowsAsCallRow() throws Exception {
		// Logs into chat as resident R2003 to send a record to D1001, then logs out so that
		// chatWith can log in as the doctor.
		AppDriver.chatLogin("R2003");
		EMMessage lRecord = EMMessage.createTxtSendMessage("视频通话 00:35", "D1001");
		// is_video_call is the attribute that makes this text message render as a call row.
		lRecord.setAttribute("is_video_call", true);
		EMChatManager.getInstance().sendMessage(lRecord, null);
		EMChatManager.getInstance().logout(false, null);
		Activity lChat = chatWith("R2003", "张伟");
		ListView lMessages = (ListView) AppDriver.find(lChat, R.id.message_list);
		List<EMMessage> lAll = EMChatManager.getInstance().getConversation("R2003").getAllMessages();
		int lAt = lAll.size() - 1;
		// The loop walks back from the newest message to the record's position, since other
		// messages may follow it; it relies on the record being present.
		while (!lAll.get(lAt).getMsgId().equals(lRecord.getMsgId())) {
			lAt--;
		}
		// ListView children are indexed from the first visible position, so the adapter index is
		// shifted by it to reach the row view; for example, adapter index 12 with first visible 10
		// is child 2.
		View lRow = lMessages.getChildAt(lAt - lMessages.getFirstVisiblePosition());
		assertTrue(lRow instanceof ChatRowVoiceCall);
		assertEquals("视频通话 00:35", ((TextView) lRow.findViewById(R.id.tv_chatcontent)).getText().toString());
	}
}
