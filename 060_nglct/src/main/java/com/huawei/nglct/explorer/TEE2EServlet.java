package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TETokenCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.core.util.appmanager.DeploymentMode;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Servlet that receives E2E requests from T2000 and redirects them to the
 * configured E2E function page.
 *
 */
public class TEE2EServlet extends HttpServlet
{
    /**
     * NE ID parameter name of URL.
     */
    private static final String NEID_PARAM = "neid";

    /**
     * NM user attribute name.
     */
    private static final String NM_USER_ATTR = "nmUser";

    /**
     * T2000 flag attribute name.
     */
    private static final String IS_T2000_FLAG = "t2000Flag";

    /**
     * NM user name attribute.
     */
    private static final String NM_USER_NAME_ATTR = "nmUserName";

    /**
     * Operation system type.
     */
    private static final String IS_SOLARIS = "isSolaris";

    /**
     * E2E function parameters.
     */
    private static final String E2EPARAM = "params";
    
    /**
     * Function item tag.
     */
    private static final String FUNCTION_ITEM_TAG = "functionItem";

    /**
     * E2E function ID.
     */
    private static final String E2EFunctionID = "e2efunid";

    /**
     * Deployment mode of the system.
     */
    private DeploymentMode sysStatus = null;

    /**
     * T2000 flag.
     * 
     */
    private String isT2000Flag = null;
    
    /**
     * NE_E2EFUNCTION File Name.
     */
    private static final String NE_E2EFUNC_FILE = TEResourceManager.getPath() + "conf/e2econf/e2efunction.xml";

    /**
     * Is the servlet inited?
     */
    private static volatile boolean isInited = false;

    /**
     * The E2E forward path map.
     */
    private Map<KeyObject, String> e2eFunMap = null;
    
    /**
     * KeyObject is defiend including two items: FunctionID, version.
     */
    private class KeyObject {
    	// function ID
    	private String funID;
    	// version
    	private VersionObj verObj;
    	// hash code
    	private int hashCode;
    	
    	/**
    	 * Construct.
    	 * @param funcID is the function ID
    	 * @param vo is the version
    	 */
    	public KeyObject(String funcID, VersionObj vo) {
    		funID = funcID;
    		verObj = vo;
    		hashCode = funcID.hashCode();
    	}
    	
    	/**
    	 * hashcode method.
    	 * @return the hashcode
    	 */
    	@Override
    	public int hashCode() {
    		return hashCode;
    	}
    	
    	/**
    	 * equals method.
    	 * @return true if ko is equals, otherwise false
    	 */
    	@Override
    	public boolean equals(Object ko) {
    		// check if ko is instance of KeyObject
    		if (!(ko instanceof KeyObject)) {
    			return false;
    		}
    		
    		KeyObject koo = (KeyObject) ko;
    		// compare fun ID and version
    		return (funID.equals(koo.funID) && (verObj.equals(koo.verObj)) );
    	}
    	
    }
    
    /**
     * VersionObj manager version information.
     */
    private class VersionObj {
    	
    	// version String
    	private String verStr;
    	
    	/**
    	 * Construct.
    	 * @param verstr is version string
    	 */
    	public VersionObj(String verstr) {
    		verStr = verstr;
    	}
    	
    	/**
    	 * equals method.
    	 * @param otherObj is other Object
    	 * @return true if other is equals, otherwise false
    	 */
    	@Override
    	public boolean equals(Object otherObj) {
    		
    		// check is VersionObj is the instance of this class
    		if (!(otherObj instanceof VersionObj)) {
    			return false;
    		}
    		
    		// cast
    		VersionObj otherVerObj = (VersionObj) otherObj;
    		String oVerStr = otherVerObj.verStr;
    		
    		// set initial flag
    		boolean isMatch = true;
    		
    		// analysis verStr
    		if (oVerStr != null) {
    			isMatch = false;
    			String[] oVerStrs = oVerStr.split(",");
    			
    			String oEntry = null;
    			String ostartVer = null;
    			String oendVer = null;
    			int osplitIndex = 0;
    			
    			// split
	            String[] verStrs = verStr.split(",");
	            
	            String entry = null;
	            String startVer = null;
	            String endVer = null;
	            int splitIndex = 0;
	            
	    		// split current verStr
	            int osize = 0;
	            int size = verStrs.length;
	            int oindex = 0;
    			for (int index = 0; index < size; index++) {
    				entry = verStrs[index];

    				startVer = entry;
    				endVer = entry;
    				splitIndex = entry.indexOf('-');
    				if (splitIndex != -1) {
    					//have '-'
    					startVer = entry.substring(0, splitIndex);
    					
    					endVer = entry.substring(splitIndex + 1, entry.length());
    				}  // end if
    				
    				osize = oVerStrs.length;
    				// split other verStr
    				for (oindex = 0; oindex < osize; oindex++) {
    					oEntry = oVerStrs[oindex];
    					
    					ostartVer = oEntry;
	    				oendVer = oEntry;
	    				osplitIndex = oEntry.indexOf('-');
	    				if (osplitIndex != -1) {
	    					//have '-'
	    					ostartVer = oEntry.substring(0, osplitIndex);
	    					
	    					oendVer = oEntry.substring(osplitIndex + 1, oEntry.length());
	    				}  // end if
    					
    					// begin check
	    				if ((startVer.compareTo(ostartVer) >= 0)
	    						&& (startVer.compareTo(oendVer) <= 0)
	    						&& (endVer.compareTo(ostartVer) >= 0)
	    						&& (endVer.compareTo(oendVer) <= 0) ) {
	    					// matched
	    					isMatch = true;
	    					break;
	    				}
	    				
	    			}  //end for
    				
    				if (!isMatch) {
    					// not match
    					break;
    				}
    			}  // end for each entry
    			
    		}
    		
    		return isMatch;
    	}
    	
    	@Override
    	public int hashCode() {
    		return verStr.hashCode();
    	}
    	
    }  // end VersionObj
    		
    /**
     * initialization function.
     * @throws ServletException is superclass of init
     */
    @Override
    public void init() throws ServletException
    {
        super.init();
    }

    /**
     * Execute Get: look up the E2E function page for the NE and redirect to
     * it.
     * 
     * @param request
     *            The HttpServletRequest.
     * @param response
     *            The HttpServletResponse.
     * @throws ServletException
     *             Superclass of servlet.
     * @throws IOException
     *             The exception when analysis the input/output stream.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        // Only run once
        if (!isInited)
        {
            synchronized (TEE2EServlet.class)
            {
                if (!isInited)
                {
                    sysStatus = TESysManagerBean.getInstance().getSysStauts();
                    readFile();
                    isInited = true;
                }
            }
        }

        String neVersion = "";

        int neid =
            Integer.parseInt(request.getParameter(NEID_PARAM));
        String nmUser = request.getParameter(NM_USER_ATTR);
        
        String nmUserName = request.getParameter(NM_USER_NAME_ATTR);
        
        String isT2000Flag = request.getParameter(IS_T2000_FLAG);
        
        String isSolarisParam = request.getParameter(IS_SOLARIS);

        String e2eFunID = request.getParameter(E2EFunctionID);
        
        String e2eParam = request.getParameter(E2EPARAM);
        
        String token = TETokenCheckMgr.getTokenFromHeadOrURL(request);
        
        StringBuffer parsedParam = new StringBuffer();
        
        // convert "key:value,key:value" E2E parameters to URL parameters
        if (e2eParam != null) {
        	
            int size = 0;
            String key = null;
        	String value = null;
        	int index = 0;
        	String[] sParams;
        	
        	if (!e2eParam.contains(",")) {
        		sParams = new String[]{e2eParam};
        	} else {
        		sParams = e2eParam.split(",");
        	}
        	
        	String[] entryParam = null;
            
            size = sParams.length;
            for (index = 0; index < size; index++) {
            	
            	entryParam = sParams[index].split(":");
            	
            	key = entryParam[0];
            	value = entryParam[1];
            	
            	parsedParam.append("&").append(key).append("=").append(value);
            }
            
        } // end if (e2eParam != null)
        

        if (null == nmUser)
        {
            nmUser = TESysManagerBean.getInstance().getSysUser();
        } // end if (null==nmUser)
        if (null == nmUserName)
        {
            nmUserName = TESysManagerBean.getInstance().getSysUser();
        } // end if (null==nmUserName)

        String redirectParam =
            "?" + NEID_PARAM + "=" + neid + "&"
                + NM_USER_ATTR + "=" + nmUser + "&"
                + IS_T2000_FLAG + "=" + isT2000Flag + "&"
                + NM_USER_NAME_ATTR + "=" + nmUserName + "&"
                + IS_SOLARIS + "=" + isSolarisParam + "&"
                + "isE2E" + "=true"
                + parsedParam
                + "&token=" + token;

        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter print = response.getWriter();
        try
        {
            // Only the NGSE in stand-alone mode integrated with T2000 need
            // determine the login mode
            if (null != isT2000Flag
                && sysStatus == TESysManagerConstants.SYS_SINGLE_STATUS)
            {
                handleException(1090650128,
                		print);
                return;
            }
            neVersion = TENEListMgr.getInstance().getNE(neid).getHostVersion();

            // search for link
            KeyObject key = new KeyObject(e2eFunID, new VersionObj(neVersion));
            
            String forwardURL = e2eFunMap.get(key);
            if (forwardURL == null || forwardURL.equals("")) {
            	// do not find
                print.println(TEErrorResourceUtil.getErrorMessage(
                        1090605066).getErrorinfo());
            } else {
            	// redirect
                String fullURL = forwardURL + redirectParam;
                TESystemUtil.sendRedirect(fullURL, request, response);
            }

        }
        catch (Exception e)
        {
        	handleException(1090646019, print);
            TELogFactory.getNormalLogger().error(e.getMessage(), e);
        } finally
        {
            if (null != print)
            {
                print.close();
            }
        }
    }

    /**
     * Execute Post: handled the same way as Get.
     * 
     * @param request
     *            The HttpServletRequest.
     * @param response
     *            The HttpServletResponse.
     * @throws ServletException
     *             Superclass of servlet.
     * @throws IOException
     *             The exception when analysis the input/output stream.
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {

        doGet(request, response);
    }

    /**
     * Handle the exceptions.
     * 
     * @param code
     *            The error code.
     * @param print
     *            The output stream.
     */
    public void handleException(int code, PrintWriter print)
    {

        ErrorMessage error =
        		TEErrorResourceUtil.getErrorMessage(code);
        StringWriter stringout = null;
        try
        {
            stringout = new StringWriter();
            error.marshal(stringout);
        }
        catch (Exception marshalException)
        {
            TELogFactory.getNormalLogger().error(marshalException.getMessage(),
                marshalException);
        }
        print.println(stringout.toString());
    }
    
    /**
     * read file to get the E2E forward path.
     */
    private void readFile() {

    	// instantialization map object
    	e2eFunMap = new HashMap<KeyObject, String>();
    	
    	File file = null;

    	try {
    		file = new File(TEResourceManager.getFileRealPath(null,
                    NE_E2EFUNC_FILE));
        } catch (Exception e) {
        	TELogFactory.getNormalLogger().error("TEE2EServlet.readFile() fail!", e);
        }
        
        Document doc = TEParseXMLFile.parseFile(file);
        NodeList funNodeList = doc.getElementsByTagName(FUNCTION_ITEM_TAG);
        Element node = null;
        KeyObject entry = null;
        
        int size = funNodeList.getLength();
        for (int iNode = 0; iNode < size; iNode++) {
        	node = (Element) funNodeList.item(iNode);
        	
        	entry = new KeyObject(node.getAttribute("funID"),
        			new VersionObj(node.getAttribute("version")));
        	e2eFunMap.put(entry, node.getAttribute("link"));
        	
        }

    }

}
