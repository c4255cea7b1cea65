package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <p detail="">
 * 检测文件类型，校验文件格式类
 */
public class TEFileChecker {

    /**
     * 常量:文件类型头字节长度
     */
    private final static int FILE_TYPE_HEADER_BYTELEN = 4;

    /*
     * 由于不同的文件类型对应的二进制文件头是不一样的，我们可以根据不同文件类型的文件头属性，来判断文件类型。
     * 对于二进制文件的文件头内容，我们可以通过二进制编辑器来查看，例如Edit Pad lite等工具。以下是一些对应关系。
     * IMAGE
     *JPEG (jpg)，文件头标识 (2)
     * 　　FF,D8
     * *
     * PNG (png)，文件头标识 (8)
     * 　　89 50 4E 47 0D 0A 1A 0A
     * *
     *GIF (gif)，文件头标识 (6)
     * 　　47 49 46 38 39(37) 61
     * *
     *TIFF (tif)，文件头标识 (4)
     * 　　49 49 2A 00
     * *
     *
     * Java字节码文件 (java)，文件头标识 (4)
     * 　　CA FE BA BE
    *
     * Windows Bitmap (bmp)，文件头标识 (2)
     * 　　42 4D
     * *
     * CAD (dwg)，文件头标识 (6)
     * 　　41 43 31 30 （"AC1018"）
     * *
     * Rich Text Format (rtf)，文件头标识 (5)
     * 　　7B 5C 72 74 66
     * *
     *
     * Xml (xml)，文件头标识 (5)
     * 　　3C 3F 78 6D 6C
     * *
     *
     *HTML (html)，文件头标识 (6)
     * 　　68 74 6D 6C 3E(代表 "html>")
     * *
     *Email [thorough only] (eml)，文件头标识 (6)
     * 　　44 65 6C 69 76 65（代表 "Deliver"）
     * *
     * Outlook Express (dbx)，文件头标识 (4)
     * 　　CF AD 12 FE
     * *
     *
     *  Outlook (pst)，文件头标识 (4)
     * 　　21 42 44 4E （"!BDN"）
     * *
     * VeriSign Communication (cnm)，文件头标识 (4)
     * 　　00 00 00 02
     * *
     * VeriSign Request (cnm)，文件头标识 (1)
     * 　　02
     * *
     *
     * Certificate Store (sto)，文件头标识 (8)
     * 　　00 01 42 41 00 01 42 41
     */

    /**
     * 文件类型对应的文件头,键值对
     */
    private final static Map<String, String> FILE_TYPE_MAP =
            new HashMap<String, String>();

    // 初始化文件格式的魔数
    static {
        // Keys are upper-case hex of leading bytes, matched by prefix against the first four bytes
        // of a file.
        FILE_TYPE_MAP.put("FFD8FF", ".jpg"); // jpg
        FILE_TYPE_MAP.put("89504E47", ".png"); // png
        FILE_TYPE_MAP.put("47494638", ".gif"); // gif
        FILE_TYPE_MAP.put("49492A00", ".tif"); // tif,tiff
        FILE_TYPE_MAP.put("504B0304", ".zip"); // zip
        FILE_TYPE_MAP.put("52617221", ".rar"); // rar
        // Only three bytes long, so it matches any header whose hex begins with these six digits.
        FILE_TYPE_MAP.put("1F8B08", ".gz");    // gz
        // No leading dot, matching the ZIP7Z name in TEFileTypes so that the case-insensitive
        // comparison in checkFileHeaderType can succeed.
        FILE_TYPE_MAP.put("377ABCAF", "7z");   //7z
        FILE_TYPE_MAP.put("68746D6C", ".html");  //html

        FILE_TYPE_MAP.put("7B5C7274", ".rtf"); // rtf 专有格式文件
        FILE_TYPE_MAP.put("3C3F786D", ".xml"); // xml

    }

    /**
     * 获取文件类型
     * @param file 文件句柄
     * @return
     */
    public static String getFileType(File file) {

        FileInputStream is = null;
        String fileExtendName = null;
        // Returns null when the file cannot be read or its header matches no entry.
        try {
            is = new FileInputStream(file);
            byte[] b = new byte[FILE_TYPE_HEADER_BYTELEN];
            // The byte count read is not checked; for a file shorter than four bytes the unread
            // positions stay zero.
            is.read(b, 0, b.length);
            String filetypeHex = String.valueOf(bytesToHexString(b));
            is.close();
            String fileHeaderType = getFileheaderType(filetypeHex);
            if (fileHeaderType != null
                    && !"".equals(fileHeaderType)) {
                fileExtendName = fileHeaderType;
            }

        }
        catch (Exception ex) {
            TELogFactory.getNormalLogger().error("TEFileTypeChecker.getFileType fail!",
                    ex);
        }
        finally {
            if (null != is) {
                try {
                    is.close();
                }
                catch (IOException ex) {
                    TELogFactory.getNormalLogger().error("TEFileTypeChecker.getFileType is.close fail!",
                            ex);
                }
            }
        }

        return fileExtendName;
    }

    /**
     * 获取文件类型
     * @param fullFileName 文件全路径
     * @return
     */
    public static String getFileType(String fullFileName) {

        // 创建文件对象
        File file = new File(fullFileName);
        // A missing path gives null without logging, the same result as an unknown type.
        if (file.exists()) {
            return getFileType(file);
        }
        else {
            return null;
        }

    }

    /**
     * 校验文件类型是否匹配
     * @param fileByteData 文件字节流
     * @param fileType 指定文件类型
     * @return
     */
    public static boolean checkFileHeaderType(byte[] fileByteData,
            TEFileTypes fileType) {
        // A None value means no check is asked for, so any data, even null, passes.
        if (fileType.getValue() == TEFileTypes.None.getValue()) {
            return true;
        }
        //校验字段无效直接返回失败
        if (null == fileByteData || fileByteData.length < 4) {
            return false;
        }

        //做校验
        byte[] b = new byte[FILE_TYPE_HEADER_BYTELEN];
        // Only the first four bytes take part; the length check above keeps this copy in bounds.
        System.arraycopy(fileByteData, 0, b, 0, FILE_TYPE_HEADER_BYTELEN);
        String filetypeHex = String.valueOf(bytesToHexString(b));
        String fileHeaderType = getFileheaderType(filetypeHex);
        if (null != fileHeaderType
                && !"".equals(fileHeaderType)) {
            // A header found in the table must equal the expected type's name, e.g. ".zip" for
            // ZIP, ignoring case.
            return fileHeaderType.equalsIgnoreCase(fileType.getName());
        }
        return false;
    }

    /**
     * 判断输入流是否为文本（不含空字节）
     * @param input 文件输入流
     * @return 文本时为true
     * @throws IOException 读流失败
     */
    public static boolean isText(java.io.InputStream input) throws IOException {
        int b;
        while ((b = input.read()) != -1) {
            if (b == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 字节数组转换为十六进制字符串
     * @param bArray
     * @return
     */
    private static String bytesToHexString(byte[] bArray) {
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2) {
                // Pads one-digit values, so 0x0A becomes "0A" and every byte gives exactly two
                // characters.
                sb.append(0);
            }
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 根据文件头获得文件扩展名
     * @param filetypeHex 文件头的十六进制字符串
     * @return
     */
    private static String getFileheaderType(String filetypeHex) {
        String fileType = null;
        // HashMap order is unspecified, so if one key were a prefix of another the match chosen
        // could change; current keys do not overlap.
        Iterator<String> keyIter = FILE_TYPE_MAP.keySet().iterator();
        while (keyIter.hasNext()) {
            String key = keyIter.next();
            if (filetypeHex.startsWith(key)) {
                fileType = FILE_TYPE_MAP.get(key);
                break;
            }
        }
        return fileType;
    }

}
