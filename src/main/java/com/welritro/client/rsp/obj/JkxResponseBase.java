package com.welritro.client.rsp.obj;

/**
 * 响应对象的父类: NetManager parses the server's JSON reply into a subclass, one JSON key per field.
 */
public class JkxResponseBase {
}
