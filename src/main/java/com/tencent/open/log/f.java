/*
 * Process-wide log front end. The static a() lazily builds one instance whose writer of class a
 * uses the config built once in the static block. Each static level helper maps to level 1, 2, 4,
 * 8 or 16. Every entry goes to e.a, and only levels that pass d.a.a(c.b, level) also go to the
 * file writer. The first entry after an instance is created is preceded by a header with the
 * package name and SDK version. b() shuts the writer down and drops the instance, so the next call
 * builds a fresh one.
 */
package com.tencent.open.log;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.open.utils.Global;

import java.io.File;

public class f {
   public static f a_3 = null;
   protected static final b c_3;
   protected a b_3;
   private static boolean d_5;

   public static f a() {
       if(a_3 == null) {
           synchronized(f.class) {
               if(a_3 == null) {
                   a_3 = new f();
                   d_5 = true;
               }
           }
       }

       return a_3;
   }

   private f() {
       this.b_3 = new a(c_3);
   }

   /**
    * Chooses the log root: external storage when d.b.b() returns an object whose c() exceeds c.f,
    * otherwise Global's files directory. Either way c.d is the subdirectory.
    */
   protected static File c() {
       String root = c.d;
       d.c ds = d.b.b();
       return ds != null && ds.c() > c.f?new File(Environment.getExternalStorageDirectory(), root):new File(Global.getFilesDir(), root);
   }

   public static final void a(String tag, String message) {
       a().a(1, tag, message, (Throwable)null);
   }

   public static final void b(String tag, String message) {
       a().a(2, tag, message, (Throwable)null);
   }

   public static final void a(String tag, String message, Throwable t) {
       a().a(2, tag, message, t);
   }

   public static final void c(String tag, String message) {
       a().a(4, tag, message, (Throwable)null);
   }

   public static final void d(String tag, String message) {
       a().a(8, tag, message, (Throwable)null);
   }

   public static final void e(String tag, String message) {
       a().a(16, tag, message, (Throwable)null);
   }

   public static final void b(String tag, String message, Throwable t) {
       a().a(16, tag, message, t);
   }

   public static void b() {
       synchronized(f.class) {
           // a() creates an instance first if none exists, so d() always runs on one.
           a().d();
           if(a_3 != null) {
               a_3 = null;
           }
       }

   }

   protected void a(int logLevel, String tag, String message, Throwable t) {
       // If the package name is still empty, d_5 stays set and the header is tried again on the
       // next entry.
       if(d_5) {
           String pkg = Global.getPackageName();
           if(!TextUtils.isEmpty(pkg)) {
               String firstLog = pkg + " SDK_VERSION:2.9.4";
               if(this.b_3 == null) {
                   return;
               }

               e.a.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", firstLog, (Throwable)null);
               this.b_3.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", firstLog, (Throwable)null);
               d_5 = false;
           }
       }

       e.a.b(logLevel, Thread.currentThread(), System.currentTimeMillis(), tag, message, t);
       if(d.a.a(c.b, logLevel) && this.b_3 != null) {
           this.b_3.b(logLevel, Thread.currentThread(), System.currentTimeMillis(), tag, message, t);
       }

   }

   protected void d() {
       if(this.b_3 != null) {
           // Queue a flush; b() closes the writer and stops the thread once it has run.
           this.b_3.a();
           this.b_3.b();
           this.b_3 = null;
       }

   }

   static {
       int logLevel = c.m;
       long maxLogFileSize = c.n;
       File logFile = c();
       c_3 = new b(logFile, logLevel, c.g, c.h, c.c, c.i, 10, c.e, maxLogFileSize);
       d_5 = false;
   }
}
