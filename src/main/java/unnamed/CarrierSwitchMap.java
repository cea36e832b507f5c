/*
 * Table from a Carrier ordinal to a switch case number: China_Mobile is 1, China_Unicom 2 and
 * China_Telecom 3, while Unknown stays 0. Each catch keeps a missing constant from stopping the
 * other assignments.
 */
package unnamed;

/**
 * 运营商枚举到switch分支序号的映射
 */
final class CarrierSwitchMap {
    static final int[] carrierCases = new int[Carrier.values().length];

    static {
        try {
            carrierCases[Carrier.China_Mobile.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            carrierCases[Carrier.China_Unicom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            carrierCases[Carrier.China_Telecom.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
