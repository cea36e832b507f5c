package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 会话接口类
 */
public interface ConfigInterface extends IInterface {

	/**
	 * 获取粉丝id
	 * @return
	 * @throws RemoteException
	 */
	String getFansId() throws RemoteException;

	/**
	 * 设置粉丝id
	 * @param nFansId
	 * @throws RemoteException
	 */
	void setFansId(String nFansId) throws RemoteException;

	/**
	 * 获取昵称
	 * @return
	 * @throws RemoteException
	 */
	String getNickname2() throws RemoteException;

	/**
	 * 设置昵称
	 * @param sNewNickname
	 * @throws RemoteException
	 */
	void setNickname2(String sNewNickname) throws RemoteException;

	/**
	 * 获取等级
	 * @return
	 * @throws RemoteException
	 */
	String getLevel2() throws RemoteException;

	/**
	 * 获取头像
	 * @return
	 * @throws RemoteException
	 */
	String getUserPic2() throws RemoteException;

	/**
	 * 获取明星id
	 * @return
	 * @throws RemoteException
	 */
	int getCurrentStarId3() throws RemoteException;
}
