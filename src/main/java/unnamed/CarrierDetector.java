/*
 * Maps the SIM's operator code to a Carrier value through a lazily created singleton that keeps
 * the TelephonyManager from the first Context passed.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class CarrierDetector {
	private static CarrierDetector instance = null;
	private TelephonyManager telephonyManager;

	private CarrierDetector(Context context) {
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static CarrierDetector getInstance(Context context) {
		if (instance == null) {
			instance = new CarrierDetector(context);
		}
		return instance;
	}

	public final Carrier getCarrier() {
		String simOperator = telephonyManager.getSimOperator();
		String mnc = null;
		if (simOperator != null && simOperator.length() >= 5) {
			// The operator string is MCC then MNC, so characters 3 and 4 are the first two MNC
			// digits: "46001" gives "01" and China_Unicom. Only these digits are compared, and
			// shorter or null strings yield Unknown.
			mnc = simOperator.substring(3, 5);
		}
		if (mnc != null) {
			if (mnc.equals("00") || mnc.equals("02") || mnc.equals("07")) {
				return Carrier.China_Mobile;
			} else if (mnc.equals("01")) {
				return Carrier.China_Unicom;
			} else if (mnc.equals("03")) {
				return Carrier.China_Telecom;
			}
		}
		return Carrier.Unknown;
	}

}
