/*
 * Writes formatted log text to a file from its own HandlerThread. Callers append text to the g
 * object held in field g, and once its a() reaches the config's d() value, a() queues message
 * 1024. On the handler thread the two g objects are swapped, so callers keep appending to one
 * while the other is passed with char array d to a(Writer, char[]) and then b(). The FileWriter
 * opens in append mode and is reopened when the config's a() returns a different file. b() ends
 * this by closing the writer and quitting the thread.
 */
package com.tencent.open.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class a extends i implements Handler.Callback {
   private b a;
   private char[] d;
   private HandlerThread j;
   private FileWriter b;
   private Handler k;
   private volatile g e;
   private volatile g f;
   private volatile g g;
   private volatile g h_4;
   private volatile boolean i = false;
   private File c_4;

   public a(b config0) {
       this(c.b, true, h.a, config0);
   }

   public a(int levels, boolean isJavaLog, h printer, b config0) {
       super(levels, isJavaLog, printer);
       this.a(config0);
       this.e = new g();
       this.f = new g();
       this.g = this.e;
       this.h_4 = this.f;
       // Sized from the same config d() value that a(String) compares against.
       this.d = new char[config0.d()];
       // Opens the writer once up front. Later flushes reopen it only when the file changes or no
       // writer exists.
       this.g();
       this.j = new HandlerThread(config0.c(), config0.f());
       if(this.j != null) {
           this.j.start();
       }
       
       if(this.j.isAlive() && this.j.getLooper() != null) {
           this.k = new Handler(this.j.getLooper(), this);
       }

   }

   private void f() {
       // Runs only on the writer thread. The i flag skips any call made while a flush is already
       // running.
       if(Thread.currentThread() == this.j && !this.i) {
           this.i = true;
           this.i();

           try {
               this.h_4.a(this.g(), this.d);
           } catch (IOException ignored) {
           } finally {
               // b() is called on the flushed object even when writing threw, before the next swap
               // hands it back to callers.
               this.h_4.b();
           }

           this.i = false;
       }

   }

   private Writer g() {
       File logFile = this.c().a();
       // Reopens when the config names a new non-null file, or when no writer exists yet. A null
       // file keeps the current writer, and a failed open makes this return null.
       if(logFile != null && !logFile.equals(this.c_4) || this.b == null && logFile != null) {
           this.c_4 = logFile;
           this.h();

           try {
               this.b = new FileWriter(this.c_4, true);
           } catch (IOException ex) {
               return null;
           }
       }

       return this.b;
   }

   private void h() {
       try {
           if(this.b != null) {
               this.b.flush();
               this.b.close();
           }
       } catch (IOException ex) {
           ex.printStackTrace();
       }

   }

   // Swap the buffer being filled with the one being flushed
   private void i() {
       synchronized(this) {
           if(this.g == this.e) {
               this.g = this.f;
               this.h_4 = this.e;
           } else {
               this.g = this.e;
               this.h_4 = this.f;
           }

       }
   }

   public void a() {
       // Removing a pending 1024 first keeps at most one flush queued, so two calls before the
       // handler runs still give one flush.
       if(this.k.hasMessages(1024)) {
           this.k.removeMessages(1024);
       }

       this.k.sendEmptyMessage(1024);
   }

   @Override
   public boolean handleMessage(Message message) {
       switch(message.what) {
       case 1024:
           this.f();
       default:
           return true;
       }
   }

   @Override
   protected void a(int logLevel, Thread thread, long time, String tag, String message, Throwable t) {
       String log = this.e().a(logLevel, thread, time, tag, message, t);
       this.a(log);
   }

   public void a(b config) {
       this.a = config;
   }

   protected void a(String log) {
       this.g.a(log);
       if(this.g.a() >= this.c().d()) {
           this.a();
       }

   }

   public void b() {
       // Close and stop on the writer thread, after any flush queued before.
       this.k.post(new Runnable() {
           @Override
           public void run() {
               h();
               j.quit();
           }
       });
   }

   public b c() {
       return this.a;
   }
}
