package com.welritro.client.rsp.obj;

/**
 * 号源日期; only the parameter type of JkxHySelectView.initGridView, whose argument is unused.
 */
public class JkxHyDateResponse {
}
