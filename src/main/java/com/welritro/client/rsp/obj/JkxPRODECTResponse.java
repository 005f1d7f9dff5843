package com.welritro.client.rsp.obj;

/**
 * An element of the PROJECT list of a service package (JkxServiceBagResponse); nothing reads its fields.
 */
public class JkxPRODECTResponse {

}
