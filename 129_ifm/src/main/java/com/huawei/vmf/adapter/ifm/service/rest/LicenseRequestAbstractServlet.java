package com.huawei.vmf.adapter.ifm.service.rest;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* license request
*/
public abstract class LicenseRequestAbstractServlet extends HttpServlet
{


	/**
	* serialVersionUID
	*/
	private static final long serialVersionUID = -8378515865324337620L;

	/**
	 * Reads the request body, hands it to doRequest and writes the result back.
	*
	* @param request
	* @param response
	* @throws ServletException
	* @throws IOException
	 */
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
	    // The request charset is reused to decode the body and to encode the response, so both
	    // sides match; UTF-8 applies when the client sends none.
	    String charset = request.getCharacterEncoding();
	    if (charset == null)
	    {
	        charset = "UTF-8";
	    }

	    String receiveString = readRequstBody(request, charset);
	    
	    LOGGER.info("LicenseRequestAbstractServlet, request body: {}", receiveString);
	    
	    // An empty body ends the call without writing anything, so the client gets an empty
	    // response.
	    if(receiveString.isEmpty())
	    {
	    	return;
	    }
		
	    String responseStr= doRequest(receiveString);
		
		LOGGER.debug("response str is {}",responseStr);
		
		response.setCharacterEncoding(charset);
			
		// The response bytes are encoded with the same charset that was set on the response just
		// above.
		response.getOutputStream().write(responseStr.getBytes(charset));
		
		LOGGER.info("LicenseRequestAbstractServlet End");
	}
	/**
	 * Handles the request body and returns the response text.
	*
	*@param reqString request body
	*/
	abstract protected String doRequest(String reqString) throws IOException;

	private final static Logger LOGGER = LoggerFactory.getLogger(LicenseRequestAbstractServlet.class);

	/**
	* Reads the whole request body.
	*
	*@param req request
	*@param charset charset of the body
	*@return body text
	*@throws IOException
	*/
	private String readRequstBody(HttpServletRequest req, String charset) throws IOException
	{
	    BufferedReader in = new BufferedReader(new InputStreamReader(req.getInputStream(), charset));
		try
		{
			CharArrayWriter data = new CharArrayWriter();
			char[] buf = new char[CACHE_SIZE];
			// Reads in CACHE_SIZE chunks until end of stream; only the ret chars actually read are
			// copied, so a short last read adds no stale data.
			for (int ret = in.read(buf, 0, CACHE_SIZE); ret != -1; ret = in.read(buf, 0, CACHE_SIZE))
			{
			    data.write(buf, 0, ret);
			}
			return data.toString();
		}
		finally
		{
		    // Closing the reader also closes the request input stream.
		    in.close();
		}
		
	}
	

	private static final int CACHE_SIZE = 4096;
}
