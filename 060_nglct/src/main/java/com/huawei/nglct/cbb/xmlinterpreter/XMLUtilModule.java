/*
 * Registers an XML interpreter under "sd_interpreter" when the class loads and enrolls each new
 * instance with the module manager. On init it starts the interpreter manager, then sets its state
 * to 1.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.modulemgr.ModuleMgr;
import com.huawei.nglct.modulemgr.ModuleObject;

/**
 * <p>
 * Description:xml工具
 * </p>
 */
public class XMLUtilModule extends ModuleObject
{
	static
	{
		// A static block runs once per class load, so this registration is in place before any
		// constructor call.
		TEXMLInterpreterRegister.registerInterpreter("sd_interpreter", new XMLInterpreterImpl());
	}

	public XMLUtilModule()
	{
		super();
		ModuleMgr.getInstance().registerModule(this);
	}

	@Override
	public int getLevel()
	{
		return 853;
	}

	@Override
	public String getName()
	{
		return "te_xmlutil";
	}

	@Override
	public int init()
	{
		SDXMLInterpreterMgr.getInstance().initial();
		setState(1);
		return 0;
	}
}
