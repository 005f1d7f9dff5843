/*
 * Runnable that holds a list, a time value and a channel object, and when run hands them with its
 * a_2 instance to a_2.access$4100.
 */
package com.tencent.android.tpush.service.b;

import com.tencent.android.tpush.logging.TLog;

import java.util.ArrayList;

class h implements Runnable
{
  final a_2 d;
  final ArrayList a;
  final long b;
  final com.tencent.android.tpush.service.channel.a_2 c;

  h(a_2 service, ArrayList messages, long timeMillis, com.tencent.android.tpush.service.channel.a_2 channel)
  {
    this.d = service;
    this.a = messages;
    this.b = timeMillis;
    this.c = channel;
  }

  public void run()
  {
    try
    {
      a_2.access$4100(this.d, this.a, this.b, this.c);
    }
    catch (Exception localException)
    {
      // Exceptions are logged under the XGService tag with an empty message, so they do not escape
      // run.
      TLog.e("XGService", "", localException);
    }
  }
}
