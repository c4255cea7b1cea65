package com.huawei.nglct.po.embeddednemgrmo;

/**
 * RSVP MD5 authentication of one neighbour node: node ID and (encrypted) authentication code.
 */
public class TERsvpMd5MOPO {
	private String nodeId;
	private String authCode;

	public String getNodeId() {
		return nodeId;
	}
	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}
	/**
	 * Returned exactly as set. This is the one field that toString leaves out.
	 */
	public String getAuthCode() {
		return authCode;
	}
	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	@Override
	public String toString() {
		// authCode is left out so that it never reaches a log.
		return "TERsvpMd5MOPO [nodeId=" + nodeId + "]";
	}
}
