package com.telnonor.messageservice;

public class MessageService extends android.app.Service {
}
