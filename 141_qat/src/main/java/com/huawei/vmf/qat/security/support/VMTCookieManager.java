/*
 * Writes or deletes the "vmt_cookie_security" cookie, based on one underscore-separated state
 * string given to the constructor. When the second and third fields are both "false" the cookie is
 * deleted; otherwise the whole string becomes the cookie's value.
 */
package com.huawei.vmf.qat.security.support;

import java.io.Serializable;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VMTCookieManager implements Serializable
{
    private static final Logger logger = LoggerFactory.getLogger(VMTCookieManager.class);  
	private static final long serialVersionUID = -1391723055726015297L;

	private String cookieInfo;
	private final int ONE_MINUTE=60000;
	
	public void saveLoginStateCookie(HttpServletRequest req,HttpServletResponse rsp)
	{
		
		// The string needs at least three underscore-separated fields or the indexing below
		// throws. For example, "a_false_true" gives memoPwd "false" and memoAuto "true", so the
		// cookie is written.
		String[] vmtLoginStateCookies=cookieInfo.split("_");

		String memoPwd=vmtLoginStateCookies[1];
		String memoAuto=vmtLoginStateCookies[2];
		
		Cookie vmtCookie=null;
		
		if(memoPwd.equals("false") && memoAuto.equals("false"))
		{
		    addSecurityCookies(req,rsp);
		}
		else
		{
		    vmtCookie = new Cookie("vmt_cookie_security", cookieInfo);
		
    		// setMaxAge counts seconds, so this value gives the cookie a lifetime of 60000
    		// seconds.
    		vmtCookie.setMaxAge(ONE_MINUTE);
 
    		// Path "/" makes the cookie apply to every path on the site.
    		vmtCookie.setPath("/");
    		
    		rsp.addCookie(vmtCookie);

		}
	}
	/**
	 * 删除cookie
	 */
	private void addSecurityCookies(HttpServletRequest req,HttpServletResponse rsp)
	{
	    // Deletes by sending a cookie with the same name, max age 0 and the same "/" path, so the
	    // browser drops its stored copy. It is sent once for each matching cookie in the request;
	    // with no cookies at all, nothing is sent.
	    Cookie[] cookies=req.getCookies();
	    if(null==cookies)
	    {
	        logger.error("Add security cookies error. cookies is null");
	        return;
	    }
        try
        {
            for (int i = 0; i < cookies.length; i++)
            {
                if(cookies[i].getName().equals("vmt_cookie_security"))
                {
                    Cookie cookie = new Cookie("vmt_cookie_security", null);
                    cookie.setMaxAge(0);

                    cookie.setPath("/");
                    rsp.addCookie(cookie);
                }
            }
        }
        catch (Exception ex)
        {
            logger.error("Add security cookies error.",ex);
        }
	}

	
	public VMTCookieManager(String cookieInfo){
		this.cookieInfo=cookieInfo;
	}

}
