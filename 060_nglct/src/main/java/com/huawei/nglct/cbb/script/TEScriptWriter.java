/*
 * IScriptWriter implementation in which every method returns 0 and writes nothing.
 */
package com.huawei.nglct.cbb.script;

import java.util.List;

class TEScriptWriter implements IScriptWriter
{

    @Override
    public int writeCommand(int neID, int item, TEScriptCmd cs)
    {        
        return 0;
    }

    @Override
    public int writeComment(int neID, int item, String comment)
    {
        
        return 0;
    }


	@Override
	public int writeCommandList(int neID, int item, List<TEScriptCmd> cs) {
		return 0;
	}    
}
