/*
 * Receives encryption results for TunnelService and, while the tunnel is available, reports each
 * one through the shared NetworkInfo with status 200 on success and a negative code otherwise.
 */
package unnamed;

class EncryptCallback implements Listener {
	final TunnelService service;

	EncryptCallback(TunnelService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(boolean item, String ip, int elapse) {
		// This availability check also ensures getNetworkInfo() is non-null before report is
		// called on it.
		if (ConfigManager.isTunnelAvailable()) {
			ConfigManager.getNetworkInfo().report(0L, "tunnel_encrypt", 0, 1,
					item ? 200 : -145, 0, 0, elapse, ip);

			if (item)
				Log.debug(TunnelService.TAG, "encrypt > callback : get encrypt success");
			else
				Log.debug(TunnelService.TAG, "encrypt > callback : get encrypt failure");
		}
	}

	@Override
	public void onFailure(boolean item, String ip, int elapse) {
		if (ConfigManager.isTunnelAvailable()) {
			ConfigManager.getNetworkInfo().report(0L, "tunnel_encrypt_sign", 0, 1,
					item ? 200 : -147, 0, 0, elapse, ip);
		}

	}
}
