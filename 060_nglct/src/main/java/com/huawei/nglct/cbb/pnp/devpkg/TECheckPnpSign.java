/*
 * Checks a signed pnp pack held in memory. Only when the RSA signature over the embedded 7z bytes
 * verifies against a public key file does it write those bytes and the signature next to the given
 * path. One running offset walks the pack: the header parsed by TEPnpSignFileHead, then the 7z
 * payload, then an 8-character hex signature length, then the signature. Bytes after the signature
 * are ignored. Every rejection returns TE_ERR_CHECK_SIGN, and success returns 0.
 */
package com.huawei.nglct.cbb.pnp.devpkg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.pnp.constants.TEPnpConstants;
import com.huawei.nglct.security.TERSASignature;
import com.huawei.nglct.util.io.TEFileUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.slf4j.Logger;

/**
 *       pnp包结构: 文件头(以"PNPPACK"开头) ＋ 7z文件内容 ＋ 签名长度(8字节十六进制字符串) ＋ 签名内容
 */
public class TECheckPnpSign {
	
    private static final Logger logger = TELogFactory.getNormalLogger();	
	
	private static final int TE_ERR_CHECK_SIGN = 0x1;
	
	/*********************  packfile最大尺寸(byte), 5M   **************************/
    private static final int DEVPKG_MAX_SIZE_BYTE = 5*1024*1024;


	public static int checkSign(byte[] data, String localFilePath) {
    	int iret = 0;
			TEPnpSignFileHead fileHead = new TEPnpSignFileHead();
			// 一、读pnppack文件头
			int offset = fileHead.readFromStream(data);
			// A returned offset of 0 is treated as a failed header read, and the flag text must
			// begin with PNPPACK.
			if (offset == 0
					|| fileHead.getPnpHeadFlag().indexOf("PNPPACK") != 0) {
				return TE_ERR_CHECK_SIGN;
			}
           
			// 二、读7z文件内容到文件
			int pnpFileSize = fileHead.getPnpFileSize();
           if(pnpFileSize > DEVPKG_MAX_SIZE_BYTE){
            logger.error("CheckPnp file too large(>5M)");
            return TE_ERR_CHECK_SIGN;
           }
           // Comparing the size with data.length - offset, instead of adding offset and size,
           // keeps the test free of int overflow. The offset checks first make sure that
           // difference is not negative.
           if(pnpFileSize < 0 || offset < 0 || offset > data.length
             || pnpFileSize > data.length - offset){
            logger.error("CheckPnp file size is invalid");
            return TE_ERR_CHECK_SIGN;
           }
			byte[] pnpFileData = new byte[pnpFileSize];
			System.arraycopy(data, offset, pnpFileData, 0, pnpFileSize);
			offset += pnpFileSize;
			
			String pnpFilePath = localFilePath + TEPnpConstants.DEVPKG_7Z_NAME;

			// 三、读签名文件信息
           if(data.length - offset < 8){
            logger.error("CheckPnp sign size is missing");
            return TE_ERR_CHECK_SIGN;
           }
			byte[] sgnSizeData = new byte[8];   
			System.arraycopy(data, offset, sgnSizeData, 0, 8);
			long sgnFileSizeValue;
			try {
				// The 8 bytes are parsed as hex text, so 00000100 means a 256-byte signature. A
				// leading minus sign parses and is rejected below as negative.
				sgnFileSizeValue = Long.parseLong(new String(sgnSizeData), 16);
			} catch (NumberFormatException e) {
				logger.error("CheckPnp sign size is invalid");
				return TE_ERR_CHECK_SIGN;
			}
			offset += 8;
           if(sgnFileSizeValue < 0 || sgnFileSizeValue > data.length - offset){
            logger.error("CheckPnp sign size is invalid");
            return TE_ERR_CHECK_SIGN;
           }
			int sgnFileSize = (int)sgnFileSizeValue;
           // A zero-length signature is refused, and the payload and the signature together may
           // not exceed 5 MB.
           if(0 == sgnFileSize||
             ((sgnFileSize  + pnpFileSize) > DEVPKG_MAX_SIZE_BYTE)){
            logger.error("CheckPnp file too large(>5M)");
            return TE_ERR_CHECK_SIGN;
           }
			
			byte[] signFileData = new byte[sgnFileSize];   
			System.arraycopy(data, offset, signFileData, 0, sgnFileSize);
			String signFilePath = localFilePath + TEPnpConstants.DEVPKG_SHA_SGN_NAME;
			
          // A relative path, resolved against the process working directory.
          String strPublicKeyPath = "conf" + File.separator + "trans_pnpsign" + File.separator + "publickey.pem"; 
          String pubkey = TERSASignature.loadRASPemKeyByFile(strPublicKeyPath);
			boolean result = TERSASignature.doCheck(pnpFileData,signFileData,pubkey);
			if(!result)
			{
				return TE_ERR_CHECK_SIGN;
			}
			
			// Reached only after a successful verification. localFilePath is prefixed by
			// concatenation, so it must end with a separator.
			TECheckPnpSign.writeFile(pnpFilePath, pnpFileData);
			TECheckPnpSign.writeFile(signFilePath, signFileData);
			
			return iret;
	}
	
	/**
	 * Static synchronized, so all writes are serialized on the class. Null or empty data returns
	 * 1090615269 and leaves the file untouched. An exception while opening or writing deletes any
	 * partly written file and returns 2. Success returns 0, and an existing file is overwritten.
	 */
	synchronized public static int writeFile(String fileName, byte[] fileData){     
		if(null == fileData || 0 == fileData.length)
		{
			logger.info("writeFile is failed! The fileData is null or its length is 0.");
			return 1090615269;
		}
	    BufferedOutputStream bufOut = null;
	    File file = new File(fileName);
	
	    try {
	    	bufOut = new BufferedOutputStream(new FileOutputStream(fileName));
	
	        bufOut.write(fileData, 0, fileData.length);
	        bufOut.flush();
	        bufOut.close();
	
	    } catch (Exception e){
	    	logger.info("Write file exception! fileName= " + fileName, e);
	    	
	    	if ((file != null) && file.exists() && file.isFile()){
	            file.delete();
	        }
	        return 2;
	    } finally {
	    	TEFileUtil.closeStream(bufOut);
	    }
	    
	    return 0;
	}
}
