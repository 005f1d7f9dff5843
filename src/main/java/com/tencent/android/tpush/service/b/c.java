/*
 * Runnable that, when run, passes three fields of its owner to a_2.access$3900.
 */
package com.tencent.android.tpush.service.b;

class c implements Runnable
{
  final b a;

  c(b owner)
  {
    this.a = owner;
  }

  public void run()
  {
    a_2.access$3900(this.a.d, this.a.b_3, this.a.c);
  }
}
