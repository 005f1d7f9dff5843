// Stand-in for the chat SDK's message-body supertype: what EMMessage.getBody() returns (cast to the concrete body).
package com.easemob.chat;

public abstract class MessageBody {
}
