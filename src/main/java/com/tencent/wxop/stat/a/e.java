/*
 * Base for statistics events. The constructor captures the context, a timestamp, the session
 * index, and the app key, install channel and version. A non-null StatSpecifyReportedInfo replaces
 * each of those three values that k.c accepts. b(JSONObject) writes the common fields under short
 * keys, then calls the subclass's a(JSONObject) and passes on its return value, and g() turns the
 * result into a string. The event type from a() decides the idx value and whether version and
 * channel are written.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.a.a.a.a.h;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.StatSpecifyReportedInfo;
import com.tencent.wxop.stat.au;
import com.tencent.wxop.stat.common.k;
import com.tencent.wxop.stat.common.q;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class e
{
  protected static String j = null;
  protected String b = null;
  protected com.tencent.wxop.stat.common.a e = null;
  protected String g = null;
  protected String h_4 = null;
  protected String i = null;
  protected boolean k_2 = false;
  private StatSpecifyReportedInfo a = null;
  protected Context l;
  protected int f_5;
  protected int d;
  protected long c;

  e(Context context, int sessionIndex, StatSpecifyReportedInfo reportedInfo)
  {
      this.l = context;
      // Whole seconds since the epoch, written as ts; for example, 5999 ms gives 5.
      c = (System.currentTimeMillis() / 1000L);
      d = sessionIndex;
      h_4 = StatConfig.getInstallChannel(context);
      i = k.j(context);
      b = StatConfig.getAppKey(context);
      if (reportedInfo != null)
      {
          a = reportedInfo;
          if (k.c(reportedInfo.getAppKey()))
              b = reportedInfo.getAppKey();
          if (k.c(reportedInfo.getInstallChannel()))
              h_4 = reportedInfo.getInstallChannel();
          if (k.c(reportedInfo.getVersion()))
              i = reportedInfo.getVersion();
          k_2 = reportedInfo.isImportant();
      }
      g = StatConfig.getCustomUserId(context);
      e = au.a(context).b(context);
      if (a() != f.NETWORK_DETECTOR)
          f_5 = k.s(context);
      else
          f_5 = (-f.NETWORK_DETECTOR.a());
      // j is static, so every event shares it. The mid is looked up only while h.c(j) is false,
      // and a looked-up value that k.c rejects becomes "0".
      if ((!h.c(j)) && (!k.c(j = StatConfig.getLocalMidOnly(context))))
          j = "0";
  }

  public abstract f a();

  public abstract boolean a(JSONObject json)
    throws JSONException;

  public boolean b(JSONObject json)
  {
    boolean result = false;
    try
    {
      q.a(json, "ky", b);
      json.put("et", a().a());
      if (e != null)
      {
        json.put("ui", e.b());
        q.a(json, "mc", e.c());
        int userType = e.d();
        json.put("ut", userType);
        if ((userType == 0) && (k.w(l) == 1))
          json.put("ia", 1);
      }
      q.a(json, "cui", g);
      if (a() != f.SESSION_ENV)
      {
        q.a(json, "av", i);
        q.a(json, "ch", h_4);
      }
      if (k_2)
        json.put("impt", 1);
      q.a(json, "mid", j);
      json.put("idx", f_5);
      json.put("si", d);
      json.put("ts", c);
      json.put("dts", k.a(l, false));
      // Any Throwable, whether from a put or from the subclass, makes the result false.
      result = a(json);
    }
    catch (Throwable ignored)
    {
    }
    return result;
  }

  public long c()
  {
    return c;
  }

  public StatSpecifyReportedInfo d() {
    return a;
  }

  public Context e() {
    return l;
  }

  public boolean f() {
    return k_2;
  }

  /**
   * Because b() swallows its own errors, the string holds whatever fields were added before a
   * failure. An empty string comes back only if building or serializing the JSON throws here.
   */
  public String g()
  {
    String output = "";
    try
    {
      JSONObject json = new JSONObject();
      b(json);
      output = json.toString();
    }
    catch (Throwable ignored)
    {
    }
    return output;
  }
}
