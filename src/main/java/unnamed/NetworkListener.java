package unnamed;

public interface NetworkListener {
	void onNetworkChanged(boolean available);
}
