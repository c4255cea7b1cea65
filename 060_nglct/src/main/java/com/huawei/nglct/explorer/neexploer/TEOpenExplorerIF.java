package com.huawei.nglct.explorer.neexploer;

import com.huawei.nglct.nelist.TENE;

import javax.servlet.http.HttpServletRequest;

/**
 * Java interface to get open ne explorer
 * <br>
 * 
 */
public interface TEOpenExplorerIF
{

    /**
     * get NE explorer url.
     * 
     * @param request
     *            the {@link javax.servlet.ServletRequest}.
     * @param ne
     *            - The {@link com.huawei.nglct.nelist.TENE}needs a operation.
     * @return Url string if get Success, or else return null.
     */
    String getNEExplorerURL(HttpServletRequest request, TENE ne);

}
