/*
 * Carries one FTP/SFTP account as returned by DAM. FTPAgent.getFTPAccountInfoByAppName fills all
 * sixteen fields, in declaration order, from consecutive reply entries. The three byte-array
 * fields hold decrypted text encoded as UTF-8.
 */
package com.huawei.commextend.necoordinator;

/**
 * FTP账户信息
 */
public class FTPAccountInfo {
	/**
	 * 账户名
	 */
	public String accountName;

	/**
	 * FTP服务的服务器名称
	 */
	public String serverName;
	
	/**
	 * FTP服务IP
	 */
	public String serverIP;
	
	/**
	 * FTP服务使用的用户名  
	 */
	public String userName;
	
	/**
	 * FTP服务使用用户名的密码
	 */
	public byte[] password;
	
	/**
	 * FTP服务使用的sftp用户名
	 */
	public String sftpUserName;
	
	/**
	 * FTP服务使用用户名的sftp密码
	 */
	public byte[] sftpPassword;
	
	/**
	 * 认证方式，默认为password
	 */
	public String authType;
	
	/**
	 * 私钥密码
	 */
	public byte[] keyPassword;
	
	
	/**
	 * 私钥文件路径
	 */
	public String privateKeyFile;
	
	/**
	 * FTP服务的端口
	 */
	public int ftpPort;
	
	/**     
	 * sftp端口
	 */
	public int sftpPort;
	
	/**
	 * 远程目录  
	 */
	public String path;
	
	/**
	 * 工作目录   
	 */
	public String workPath ;
	
	/**
	 * 是否本地服务   
	 */
	public boolean localServer ;
	
	/**
	 * 是否允许删除    
	 */
	public boolean allowDelete ;

	
	/**
	 * Until filled, authType is "password" and both ports are 0. allowDelete starts true, so a new
	 * account permits deletion unless it is changed.
	 */
	public FTPAccountInfo() {
		// 设置默认为password
        authType = "password";
        ftpPort = 0;
        sftpPort = 0;
        localServer = false;
        allowDelete = true ;
	}
	
	/**
	 * Applies the same defaults as the no-argument constructor, and also sets accountName.
	 */
	public FTPAccountInfo(String name) {
		accountName = name;
		// 设置默认为password
        authType = "password";
        ftpPort = 0;
        sftpPort = 0;
        localServer = false;
        allowDelete = true ;
	}
}
