/*
 * Text field for entering an IP address as four dot-separated segments of at most three characters
 * each. setText splits a dotted string through paramStr and getPointCharacterPos into the shared
 * segmentStr array, then inserts each segment into the document at a fixed offset. getSegmentStr
 * runs the same parse over the field's current text. Both paths must set _strToParam before
 * calling paramStr, because the parse reads only that field.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;

import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Title: IPAddrTextField
 * Description: 填写IP地址使用的文本框，每个字段只能填入3位数字
 */
public class IPAddrTextField extends JTextField
{    
    /**
     * 功能： 设定文本框的文本内容
     * 注意： IP地址的合法性由外部传输进来的内容控制
     * @param str : 合法性已经由外界控制的IP地址
     */
    public void setText(String str) 
    {
        // Null or empty input is ignored and the existing text stays. A string that fails the
        // parse is also dropped, and nothing is logged.
        if (str != null && str.length() > 0)
        {
            _strToParam = str;
            boolean isIPStrValid = paramStr();
            
            if(isIPStrValid)
            {
                try{
                    // Segments go in at offsets 0, 4, 8 and 12, four positions apart, so the
                    // document's own content decides what fills the gaps. A failed insert is
                    // logged and the remaining inserts are skipped.
                    ipAddrDocument.insertString(0, segmentStr[0], null);
                    ipAddrDocument.insertString(4, segmentStr[1], null);
                    ipAddrDocument.insertString(8, segmentStr[2], null);
                    ipAddrDocument.insertString(12, segmentStr[3], null);
                }
                catch(BadLocationException ex)
                {
                    TEAppletLogMgr.error("IPAddrTextField.setText() BadLocationException!", ex);
                }
            }            
        }
    }
    
    public IPAddrTextField()
    {
        super();        
        
        // This constructor alone installs the IPAddrDocument; the three-argument constructor uses
        // the caller's document as ipAddrDocument.
        ipAddrDocument = createDefaultDocument();
        setDocument(ipAddrDocument);
    }
    
    public IPAddrTextField(Document doc, String text, int columns) 
    {
        // Null text is passed up so the JTextField constructor sets no text. setText runs below
        // only after ipAddrDocument points at the supplied document, which the override needs.
        super(doc, null, columns);
        ipAddrDocument = getDocument();
        setText(text);
    }
    
    /**
     * 功能： 创建一个文档，主要用于控制IP地址输入时的合法性
     */
    protected final Document createDefaultDocument()
    {
        return new IPAddrDocument(this);
    }    
    
    /**
     * 功能： 对IP地址字符串进行解析，得到IP地址字符串几个分段字符串（每个数值字符串）
     */
    private boolean paramStr()
    {
    	getPointCharacterPos();
        if ((pointPos[0] == -1) || (pointPos[1] == -1) || (pointPos[2] == -1))
            return false;
        
        segmentStr[0] = _strToParam.substring(0, pointPos[0]);
        segmentStr[1] = _strToParam.substring(pointPos[0]+1, pointPos[1]);
        segmentStr[2] = _strToParam.substring(pointPos[1]+1, pointPos[2]);
        segmentStr[3] = _strToParam.substring(pointPos[2]+1);    
        
        // Only the length of each segment is checked here; digits and the 0–255 range are not.
        for (int i=0; i<4; ++i)
        {
            if (segmentStr[i].length() > 3)
                return false;
        }
        return true;
    }
    
    /**
     * 功能： 获得IP地址字符串中，3个英文点的位置
     */
    private void getPointCharacterPos()
    {
        pointPos[0] = -1;
        pointPos[1] = -1;
        pointPos[2] = -1;
        // Records the first three dots only. pointPos keeps -1 for any dot not found, which
        // paramStr treats as a failed parse.
        char paramChars[] = new char[_strToParam.length()];
        _strToParam.getChars(0, _strToParam.length(), paramChars, 0);
        int cnt = 0;
		for(int i=0; i<_strToParam.length(); i++)
		{
            if(paramChars[i] == '.')
            {
                pointPos[cnt++] = i;
                if(cnt == 3) return;
            }            
        }      
    }
    
    /**
     * 功能： 提供给用户交互接口， 获取IP地址字符串中每个数值的字符串
     * @return : 返回IP地址字符串中每个数值的字符串对应的数组
     */
    public String[] getSegmentStr()
    {
        _strToParam = getText();
        boolean isIPStrValid = paramStr();
        
        // Returns the shared segmentStr field itself, so a later setText or getSegmentStr call
        // overwrites the values a caller holds. Null means the current text did not parse.
        return (isIPStrValid ? segmentStr : null); 
    }
    
    private Document ipAddrDocument;
    private String _strToParam;
    private int pointPos[] = {-1, -1, -1};    
    private String segmentStr[] = {"", "", "", ""};
}
