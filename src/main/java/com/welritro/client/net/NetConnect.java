/*
 * Performs blocking HTTP work for a MyTask using Apache HttpClient. httpGet saves a response body
 * to a file and broadcasts percent progress. httpPost sends URL-encoded form data and keeps the
 * UTF-8 body for readData, so readData is meaningful only after httpPost. httpMultiPart passes
 * form and file parts to HttpUtils and returns a string instead of a status code. Every request
 * gets a fresh client from getHttpClient, with carrier proxy settings from NetState and 30-second
 * timeouts.
 */
package com.welritro.client.net;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welritro.client.tool.HttpUtils;
import com.welritro.client.tool.Parameters;
import com.welritro.client.tool.Rein;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class NetConnect {
	/**上下文*/
	private Context mContext;
	
	/**
	 * Holds the body of the last completed httpPost. It keeps its old value when httpPost returns
	 * early, for example with URL_EXCEPTION or READSTREAM_EXCEPTION.
	 */
	private String lJsonDecrypted;
	
	/**连接成功*/
	public static final int SUCCESSFUL=100;
	
	/**
	 * httpPost returns EXCEPTION for a non-200 status, but only after it has still read the body
	 * into lJsonDecrypted.
	 */
	public static final int URL_EXCEPTION=201;         //URL异常
	public static final int ADDBODY_EXCEPTION=202;   //添加包体异常
	public static final int RESPONSE_EXCEPTION=203;    //获取服务器返回流异常
	public static final int READSTREAM_EXCEPTION=204;    //读服务器返回流异常
	public static final int ASE_EXCEPTION=205;
	public static final int MD5_EXCEPTION=206;            //验证服务器返回MD5值异常
	public static final int RESPONSE_HEADER_EXCEPTION=207;            //服务器头部返回不完整
	public static final int EXCEPTION=208;		//其他异常
	public static final int FILE_NOTEXITE=209;   //文件不存在
	
	/**是否取消连接*/
	private boolean mCancel=false;
	
	private final String USER_AGENT=".jkx";  // 用户标示
	
	/**
	 * Receive reads at most this many bytes per call, so a 1,280-byte body needs at least 10
	 * reads.
	 */
	private final int ReceiveBuffLength=128;  // 读取数据缓冲区大小
	
	/**
	 * Only sets the flag. Receive checks it before each read, so a running httpPost stops and
	 * keeps the partial body. The flag is never reset, so later posts on this instance read
	 * nothing. The httpGet download loop does not check it.
	 */
	public void cancel(){
		mCancel=true;
	}
	
	public String readData(){
		return lJsonDecrypted;
	}
	
	public NetConnect(Context context){
		mContext=context;
	}
	
	/**
	 * HttpGet链接
	 * @param task 链接参数实体
	 * @return
	 */
	public int httpGet(MyTask task) throws Exception{
		if(task.mUrl==null || task.mUrl.equals("")){
			return URL_EXCEPTION;
		}	
		HttpClient lHttpClient = getHttpClient();
		// 创建HttpGet  
        HttpGet lHttpGet = new HttpGet(task.mUrl);
        
        lHttpGet.setHeader("Charset", HTTP.UTF_8);
        lHttpGet.setHeader(HTTP.CONN_DIRECTIVE,HTTP.CONN_KEEP_ALIVE);
        lHttpGet.setHeader("ORDER_YYFSDM", "1");
        
        HttpResponse lHttpresponse = null;

		try {
			lHttpresponse = lHttpClient.execute(lHttpGet);
		}catch (Exception lIOException) {
			lHttpresponse = null;

		}

		// Each call owns the client built for it, so on failure the request is aborted and that
		// client's connection manager is shut down.
		if (lHttpresponse == null) {
            if(lHttpGet != null){
            	lHttpGet.abort();
            }
    		if(lHttpClient!=null){
    			lHttpClient.getConnectionManager().shutdown();
    		}
			return RESPONSE_EXCEPTION;
		} else {
			int lHttpstatus = lHttpresponse.getStatusLine().getStatusCode();
			// Only a 200 status is processed. Any other status falls through to the final
			// RESPONSE_EXCEPTION.
			if(lHttpstatus == HttpStatus.SC_OK){
				//服务器返回数据
				HttpEntity entity=lHttpresponse.getEntity();
	            if(entity==null){
	            	return SUCCESSFUL;
	            }
	            
		        String lFileName=null;   //文件名称
		        String lPath=null;       //文件保存路径
		        String lNodifyName=null;    //给广播设置名称
		        String mSuffix=null;    	//文件后缀名称
	            // Only DOWNLOAD_FILE sets the name, path, suffix and broadcast action. For any
	            // other id they stay null, so renameFile throws inside the try block and the call
	            // ends as RESPONSE_EXCEPTION.
	            switch (task.mTaskId) {
					case MyTask.DOWNLOAD_FILE:
						lFileName=((JkxDownLoadFileTask)task).mLoadFile.getmFileName();
						lPath=((JkxDownLoadFileTask)task).mLoadFile.getmDownloadPath();
						mSuffix=((JkxDownLoadFileTask)task).mLoadFile.getmSuffix();
						lNodifyName=((JkxDownLoadFileTask)task).mLoadFile.getmNofityName();
						break;
					default:
						break;
	            }
	            Intent mIntent = new Intent(lNodifyName);   
	            boolean no_error =true;
	            File storeFile=null;
	            FileOutputStream output=null;
	            InputStream is=null;
	            try {
	            	// lenth counts the bytes written. length is the entity's Content-Length, which
	            	// is negative when the server sends none.
	            	Long lenth=0L;
	            	Long length=entity.getContentLength();
	            	
	            	//修改文件名称
	            	lFileName = renameFile(lFileName);
	            	
	            	//创建文件
	    			File directory=new File(lPath);
	    			if (!directory.exists()){
	    				directory.mkdirs();
	    			}

	    			// The file is first written under the .jkx name produced by renameFile.
	    			// FileOutputStream truncates an existing file, so an earlier partial download
	    			// is overwritten.
	    			storeFile = new File(directory,lFileName);
	    			if (!storeFile.exists()){
	    				storeFile.createNewFile();
	    			}
	    			
	    			//保存文件
	    			output = new FileOutputStream(storeFile);
	    			is = entity.getContent();
	    			
	    			byte[] buffer = new byte[8192]; 
	    			int ch_temp;
	    			int i=0;
	    			
	    			while((ch_temp = is.read(buffer))!= -1) 
	    			{
	    				lenth+=ch_temp;
	    				output.write(buffer, 0, ch_temp);	    				
    					// Progress is a whole percent of Content-Length: 50000*100/200000 = 25.
    					// Jumps skip the percents in between. A length of 0 throws
    					// ArithmeticException. A negative length gives negative progress, which
    					// never reaches i, so nothing is broadcast. Both cases end as
    					// RESPONSE_EXCEPTION.
    					int progress = (int)(lenth*100/length);
    					// A broadcast goes out only when progress reaches the next expected
    					// percent, so each percent is sent at most once.
    					if(progress>=i){
    						mIntent.putExtra("Progress", progress);
    						mContext.sendBroadcast(mIntent);
    						i=progress+1;
    					}	    				
	    			}
	    			// The download counts as complete only when the size on disk equals
	    			// Content-Length. The .jkx file is then renamed to its stem plus mSuffix, so
	    			// mSuffix needs its leading dot: /dl/report.jkx with .pdf becomes
	    			// /dl/report.pdf. On a mismatch the .jkx file stays and the call reports an
	    			// error.
	    			if(length==storeFile.length()){
	    				
	    				String np=storeFile.getAbsolutePath();
	    				String npath=np.substring(0, np.lastIndexOf("."));
	    				String newPath=new StringBuilder(npath).append(mSuffix).toString();
	    				File newFile=new File(newPath);
	    				storeFile.renameTo(newFile);
	    			}else{
	    				no_error = false;
	    			}	    				
	    		} catch (Exception ex){  
	    			no_error = false;
	    		}finally{  
	    			// Runs on both success and failure. Close errors are swallowed so they cannot
	    			// change the returned code.
	    			if (entity != null) {  
	    				try {  
	    					entity.consumeContent();  
	    				} catch (IOException e) {}  
	    			}  
	    			if(output!=null){
	    				try {
							output.close();
						} catch (IOException e) {}
	    			}
	    			if(is!=null){
	    				try {
							is.close();
						} catch (IOException e) {}
	    			}
				}
	            if(no_error){
	            	return SUCCESSFUL;
	            }else{
	            	return RESPONSE_EXCEPTION;
	            }
			}
		}
		return RESPONSE_EXCEPTION;
	}

	/**
	 * HttpPostMultiPart 上传文件
	 * @param task 链接参数实体
	 * @param data 其余表单数据
	 * @return
	 * @throws Exception
	 */
	public String httpMultiPart(MyTask task,List<NameValuePair> data) throws Exception {
		// Unlike httpGet and httpPost, failures here come back as fixed message strings, through
		// the same String return as the server's reply.
		if(task.mUrl==null || task.mUrl.equals("")){
			return "url异常";
		}
		// The task must be a JkxUpLoadFileTask with a non-null mUpLoadFile, or this line throws.
		// Only a null path list becomes a message.
		List<NameValuePair> lFilePath=((JkxUpLoadFileTask)task).mUpLoadFile.getmUpLoadPath();
		if(lFilePath==null){
			return "文件不存在";
		}
		// Plain form fields are added first, then each file entry with the file flag set. A null
		// data list adds no form fields.
		Parameters params=new Parameters();
		if(data!=null){
			params=addParameters(params, data, false);
		}
		params=addParameters(params, lFilePath, true);
		
		String result=HttpUtils.sendFormData(task.mUrl, params, new Rein(), task,getHttpClient());
		
		return result==null?"读取输出失败":result;
	}
	
    /**
     * Copies each pair into params in list order. flag selects the three-argument add used for
     * file entries. The same Parameters object is mutated and returned.
     */
    private Parameters addParameters(Parameters params,List<NameValuePair> data,boolean flag){
    	for (int i = 0; i < data.size(); i ++) {
			NameValuePair lP = data.get(i);
			String key = lP.getName(); 
			String value = lP.getValue(); 
			if(flag){
				params.add(key,value,true);
			}else{
				params.add(key,value);
			}
		}
    	return params;
    }

	
	// 下载文件后改变文件名
	private String renameFile(String fileName){	
		// Keeps everything before the last dot and appends .jkx: a.b.zip becomes a.b.jkx. A name
		// with no dot makes substring(0, -1) throw, which httpGet reports as RESPONSE_EXCEPTION.
		return new StringBuilder(fileName.substring(0, fileName.lastIndexOf(".")))
																			.append(".jkx")
																			.toString();
	}
	
	/**
	 * 普通POST链接
	 * @param task 链接参数实体
	 * @param data 参数
	 * @return
	 */
	public int httpPost(MyTask task, List<NameValuePair> data) throws Exception{
		if( task.mUrl == null || task.mUrl.equals("") ){
			return URL_EXCEPTION;
		}
		
		HttpClient lHttpClient = getHttpClient();
        HttpPost lHttpPost = new HttpPost(task.mUrl);

        lHttpPost.setHeader("HTTP Version", "HTTP/1.0");
        lHttpPost.setHeader("Charset", HTTP.UTF_8);
        lHttpPost.setHeader(HTTP.CONN_DIRECTIVE, HTTP.CONN_KEEP_ALIVE);
        lHttpPost.setHeader("ORDER_YYFSDM", "1");
        
		if(data!=null){
			lHttpPost.setEntity(new UrlEncodedFormEntity(data,HTTP.UTF_8));
		}
		// Caller headers are set after the defaults, so setHeader can replace Charset, Connection
		// or ORDER_YYFSDM. Entries with a null key or value are skipped.
		if(task.mRequestHeader!=null){
	        Iterator<Map.Entry<String, String>> lIt = task.mRequestHeader.entrySet().iterator(); 
	        while (lIt.hasNext()) { 
	        	String key = lIt.next().getKey(); 
	            String value = task.mRequestHeader.get(key);
	            if(key==null || value==null){
	            	continue;
	            }
            	lHttpPost.setHeader(key, value);            	
	        }
		}
		
        HttpResponse lHttpresponse = null;
        
		try {
			lHttpresponse = lHttpClient.execute(lHttpPost);
		} catch (Exception lIOException) {
			lHttpresponse = null;
		}

		if (lHttpresponse == null) {
			if (lHttpPost != null) {
				lHttpPost.abort();
			}
			if (lHttpClient != null) {
				lHttpClient.getConnectionManager().shutdown();
			}
			return RESPONSE_EXCEPTION;
		} else {
			// 服务器返回数据
			int lHttpstatus = lHttpresponse.getStatusLine().getStatusCode();
			Log.e("ResponseState", lHttpstatus+"");
			boolean lResponseSuccessful = (lHttpstatus == HttpStatus.SC_OK);

			boolean lReadException = false;
			InputStream lIn = null;
			try {
				lIn = lHttpresponse.getEntity().getContent();
			} catch (IllegalStateException e1) {
				lReadException = true;
			} catch (IOException e1) {
				lReadException = true;
			}
			if (lReadException){
				return READSTREAM_EXCEPTION;
			}		
	
			// A 200 response with no body stream counts as success and leaves lJsonDecrypted
			// untouched.
			if (lIn == null && lResponseSuccessful){
				return SUCCESSFUL;
			}
	
			boolean isException = false;
			// 服务器返回的所有数据
			byte[] lData = null;
			// The whole body is buffered in memory. The request is aborted and the client shut
			// down afterwards, whether the read succeeded or not.
			try {
				// 读取服务器返回的所有数据
				lData = Receive(lIn);
			} catch (Exception e) {
				isException = true;
			} finally {
				try {
					lIn.close();
				} catch (IOException e) {
					isException = true;
				}				
				if (lHttpPost != null) {
					lHttpPost.abort();
				}
				if (lHttpClient != null) {
					lHttpClient.getConnectionManager().shutdown();
				}
			}
			
			if (isException){
				return READSTREAM_EXCEPTION;
			}
			
			// An empty body sets lJsonDecrypted to null, so readData never returns the previous
			// response.
			if (lData == null || lData.length <= 0) {
				lJsonDecrypted = null;
			} else {
				try {
					lJsonDecrypted = new String(lData, HTTP.UTF_8);
				} catch (UnsupportedEncodingException e) {
					lJsonDecrypted = null;
				}
			}
			return lResponseSuccessful ? SUCCESSFUL : EXCEPTION;
		}
	}

	/**
	 * 获取返回流数据（byte[]）
	 * @param in 返回流
	 * @return
	 */
	private byte[] Receive(InputStream in) throws Exception{
		if(in == null){
			return null;
		}
		byte[] receiveDataBuff = new byte[ReceiveBuffLength];
		byte[] data = null;
		// Grows the result by reallocating on every read. A 1,000-byte body read in full 128-byte
		// chunks takes 8 reads, and each read copies everything gathered so far. Stops at end of
		// stream or once cancel has been called; a cancel before any data returns null.
		while (true) {
			if (mCancel) {
				break;
			}
			int n = in.read(receiveDataBuff);
			if (n <= 0) {
				break;
			}
			if (data == null) {
				data = new byte[n];
				System.arraycopy(receiveDataBuff, 0, data, 0, n);
			} else {
				byte[] temp = new byte[data.length + n];
				System.arraycopy(data, 0, temp, 0, data.length);
				System.arraycopy(receiveDataBuff, 0, temp, data.length, n);
				data = temp;
			}
		}
		return data;
	}
	
	/**
	 * Builds a new client with its own thread-safe connection manager, allowing up to 10
	 * connections and waiting 1 second for a pooled one.
	 */
	public HttpClient getHttpClient(){ 
		HttpParams lHttpParams = new BasicHttpParams();
        
        // 不走APN时按运营商设置代理
        if(!NetState.APN_NET_FLAG){
        	if(NetState.CARRIER_TYPE == 1){
       			HttpHost lProxy = new HttpHost("10.0.0.172", 80);
				lHttpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY,lProxy);  	
        	}else if(NetState.CARRIER_TYPE == 2){
        		HttpHost lProxy = new HttpHost("10.0.0.172", 80);
				lHttpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY,lProxy);  
        	}else if(NetState.CARRIER_TYPE == 3){
        		HttpHost lProxy = new HttpHost("10.0.0.200", 80);
				lHttpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY,lProxy);  
        	}
        }
		
        // 连接超时时间设置
        HttpConnectionParams.setConnectionTimeout(lHttpParams, 30* 1000);
        // 连接响应超时时间设置
        HttpConnectionParams.setSoTimeout(lHttpParams, 30 * 1000);
        HttpConnectionParams.setSocketBufferSize(lHttpParams, 8192);
        // 设置是否自动重定向
        HttpClientParams.setRedirecting(lHttpParams, true);
        // 设置客户端名称
        String lUserAgent = "gx-" + "jkx4ra" + "-Android";
        HttpProtocolParams.setUserAgent(lHttpParams, lUserAgent);
        // 设置HTTP版本
        HttpProtocolParams.setVersion(lHttpParams, HttpVersion.HTTP_1_1);
        // 设置字符编码
        HttpProtocolParams.setContentCharset(lHttpParams, HTTP.UTF_8);
        HttpProtocolParams.setUseExpectContinue(lHttpParams, true);

        ConnManagerParams.setMaxTotalConnections(lHttpParams, 10);
        ConnManagerParams.setTimeout(lHttpParams, 1000);
        HttpConnectionParams.setStaleCheckingEnabled(lHttpParams, true);
        // 创建模式规则
        SchemeRegistry lSchReg = new SchemeRegistry();
        lSchReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        lSchReg.register(new Scheme("https",SSLSocketFactory.getSocketFactory(), 443));
   
        // 根据参数和协议规则创建线程安全的连接管理器
        ClientConnectionManager lConMgr = new ThreadSafeClientConnManager(lHttpParams, lSchReg);
        DefaultHttpClient lClient = new DefaultHttpClient(lConMgr,lHttpParams);
        
        return lClient;
	} 
}
