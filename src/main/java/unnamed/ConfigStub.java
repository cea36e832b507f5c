/*
 * Binder-side dispatcher for ConfigInterface. The constructor registers this object under the
 * descriptor. asInterface returns that local object when the binder lives in the same process and
 * a ConfigServiceProxy otherwise. onTransact decodes incoming codes into calls on the subclass's
 * methods.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 会话stub类
 */
public abstract class ConfigStub extends Binder implements ConfigInterface {

	public ConfigStub() {
		this.attachInterface(this, "com.telnonor.configservice.ConfigInterface");
	}

	/**
	 * 类型转换接口
	 * @param binder
	 * @return
	 */
	public static ConfigInterface asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}

		// queryLocalInterface finds the object attached in the constructor only for a same-process
		// binder, so no parceling happens there.
		IInterface iface = binder.queryLocalInterface("com.telnonor.configservice.ConfigInterface");
		if (iface != null && iface instanceof ConfigInterface) {
			return (ConfigInterface) iface;
		}
		else {
			return new ConfigServiceProxy(binder);
		}
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
		boolean handled = true;
		int intValue;
		String stringValue;
		// Codes 1 to 4 return fans id, nickname, level and picture; 5 and 6 read a string and set
		// fans id or nickname; 7 returns the star id as an int.
		switch (code) {
		case 1: {
			// enforceInterface checks the descriptor token the caller wrote first and throws
			// SecurityException when it differs.
			data.enforceInterface("com.telnonor.configservice.ConfigInterface");
			stringValue = this.getFansId();
			// The no-exception header must come before the result so that the caller's
			// readException finds it.
			reply.writeNoException();
			reply.writeString(stringValue);
			break;
		}
		case 2: {
			data.enforceInterface("com.telnonor.configservice.ConfigInterface");
			stringValue = this.getNickname2();
			reply.writeNoException();
			reply.writeString(stringValue);
			break;
		}
		case 3: {
			data.enforceInterface("com.telnonor.configservice.ConfigInterface");
			stringValue = this.getLevel2();
			reply.writeNoException();
			reply.writeString(stringValue);
			break;
		}
		case 4: {
			data.enforceInterface("com.telnonor.configservice.ConfigInterface");
			stringValue = this.getUserPic2();
			reply.writeNoException();
			reply.writeString(stringValue);
			break;
		}
		case 5: {
			data.enforceInterface("com.telnonor.configservice.ConfigInterface");
			this.setFansId(data.readString());
			reply.writeNoException();
			break;
		}
		case 6: {
			data.enforceInterface("com.telnonor.configservice.ConfigInterface");
			this.setNickname2(data.readString());
			reply.writeNoException();
			break;
		}
		case 7: {
			data.enforceInterface("com.telnonor.configservice.ConfigInterface");
			intValue = this.getCurrentStarId3();
			reply.writeNoException();
			reply.writeInt(intValue);
			break;
		}
		case 1598968902: {
			reply.writeString("com.telnonor.configservice.ConfigInterface");
			break;
		}
		default: {
			// Other codes go to Binder's own handling, which returns false for codes it does not
			// know.
			handled = super.onTransact(code, data, reply, flag);
			break;
		}
		}

		return handled;
	}
}
