package com.telnonor.download;

public class DownloadMgrService extends android.app.Service {
}
