/*
 * Background thread that loads the provider's RSA keys through getKeys and logs the start and the
 * end.
 */
package unnamed;

class KeyInitThread extends Thread {
	final RsaKeyProvider provider;

	KeyInitThread(RsaKeyProvider provider) {
		this.provider = provider;
	}

	@Override
	public void run() {
		super.run();
		Logger2.log("encrypt > init rsa start");
		provider.getKeys();
		Logger2.log("encrypt > init rsa end");
	}
}
