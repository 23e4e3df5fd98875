/*
 * TimerTask that rolls back a key request that got no answer in time, while holding the lock that
 * SocketSecureProcess.getLock returns for its owner. A pending first key creation goes back to
 * NONE and has its secure flag cleared. A pending key change goes back to SUCCESS_CREATE_KEY. Any
 * other status is left alone.
 */
package unnamed;

import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureProcess;

import java.util.TimerTask;

public class KeyTimeoutTask extends TimerTask {
	final SocketSecureProcess owner;

	public KeyTimeoutTask(SocketSecureProcess owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		synchronized (SocketSecureProcess.getLock(owner)) {
			// 第一次发送创建密钥交换时，超时
			if (SocketSecureProcess.getStatus(owner) == SocketSecureProcess.AddSecureStatus.CREATE_KEY_REQUEST) {
				SocketSecureProcess.setStatus(owner, SocketSecureProcess.AddSecureStatus.NONE);
				SocketSecureProcess.setSecureFlag(owner, false);
				Logger2.log("SocketSecureProcess : 获取秘钥超时");
				Logger2.printToConsole("SocketSecureProcess : 获取秘钥超时");
			} else if (SocketSecureProcess.getStatus(owner) == SocketSecureProcess.AddSecureStatus.CHANGE_KEY_REQUEST) {
				SocketSecureProcess.setStatus(owner, SocketSecureProcess.AddSecureStatus.SUCCESS_CREATE_KEY);
				Logger2.log("SocketSecureProcess : 交换秘钥超时");
				Logger2.printToConsole("SocketSecureProcess : 交换秘钥超时");
			}
		}
	}
}
