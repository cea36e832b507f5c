package com.telnonor.configservice;

public class ConfigService extends android.app.Service {
}
