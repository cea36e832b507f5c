/*
 * Binds to ConfigService as soon as it is constructed, and keeps the binder interface once the
 * connection arrives. Each getter is a single remote call that returns a fallback value if the
 * call fails. On connect and on explicit unbind, the optional ConfigServiceCallback is told about
 * the change. Getters must not be called before onServiceConnected has set service.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.telnonor.configservice.ConfigService;

public final class ConfigServiceConnection implements ServiceConnection {
    /**
     * Set on connect, and cleared on disconnect or unbind.
     */
    private boolean connected = false;
    private ConfigServiceCallback callback = null;
    private Context context;
    /**
     * Volatile so that a binder assigned on the callback thread is visible to callers of the
     * getters on other threads.
     */
    private volatile ConfigInterface service = null;

    public ConfigServiceConnection(Context context, ConfigServiceCallback configServiceCallback) {
        this.context = context;
        this.callback = configServiceCallback;
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running.
        this.context.bindService(new Intent(this.context, ConfigService.class), this, 1);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this) {
            // The connected flag and the callback notification happen under the same lock as the
            // assignment, so the callback only runs after service is usable.
            this.service = ConfigStub.asInterface(iBinder);
            this.connected = true;
            if (this.callback != null) {
                this.callback.onConnected();
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Only the flag is cleared here; the callback is not notified and the old service
        // reference is kept.
        synchronized (this) {
            this.connected = false;
        }
    }

    public final boolean hasConfig() {
        // True when getConfig returns non-blank text, which includes the case where the remote
        // call failed and returned "".
        return !StringUtils.isBlank(getConfig());
    }

    /**
     * Returns the service's fans id, or "" on RemoteException.
     */
    public final String getConfig() {
        String fansId;
        try {
            fansId = this.service.getFansId();
        } catch (RemoteException e) {
            e.printStackTrace();
            fansId = "";
        }
        return fansId;
    }

    /**
     * Returns the service's nickname2 value, or "" on RemoteException.
     */
    public final String getUserInfo() {
        String nickname2;
        try {
            nickname2 = this.service.getNickname2();
        } catch (RemoteException e) {
            e.printStackTrace();
            nickname2 = "";
        }
        return nickname2;
    }

    /**
     * Returns the service's level2 value, or "" on RemoteException.
     */
    public final String getAppName() {
        String level2;
        try {
            level2 = this.service.getLevel2();
        } catch (RemoteException e) {
            e.printStackTrace();
            level2 = "";
        }
        return level2;
    }

    /**
     * Returns the service's userPic2 value, or "" on RemoteException.
     */
    public final String getDeviceId() {
        String userPic2;
        try {
            userPic2 = this.service.getUserPic2();
        } catch (RemoteException e) {
            e.printStackTrace();
            userPic2 = "";
        }
        return userPic2;
    }

    /**
     * Returns the service's currentStarId3, or -1 on RemoteException.
     */
    public final int getState() {
        int currentStarId3;
        try {
            currentStarId3 = this.service.getCurrentStarId3();
        } catch (RemoteException e) {
            e.printStackTrace();
            currentStarId3 = -1;
        }
        return currentStarId3;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    /**
     * Unlike onServiceDisconnected, an explicit unbind also calls callback.onDisconnected.
     */
    public final void unbind() {
        this.context.unbindService(this);
        this.connected = false;
        if (this.callback != null) {
            this.callback.onDisconnected();
        }
    }
}
