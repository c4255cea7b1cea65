/*
 * Adds monitoring commands to the OSGi console. Each command method takes the console's
 * CommandInterpreter, prints its output there and returns null, and getHelp supplies the usage
 * text.
 */
package com.beldatra.base.framework;

import com.beldatra.base.framework.monitor.AgentManager;
import com.beldatra.base.framework.monitor.DataDump;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;

public class CommandProviderEx implements CommandProvider
{
	private final String newline = System.getProperty("line.separator");
	private final String tab = "\t";
	
	public Object listDump( CommandInterpreter intp ){
		intp.print( AgentManager.getInstance().showAllDump() );
		return null;
	}
	
	public Object monitorHelp( CommandInterpreter intp ){
		intp.print(getHelp());
		return null;
	}

	public Object dumpData( CommandInterpreter intp ){
		// dumpData expects two arguments, the agent name and then the file name, and prints only
		// the help if either is missing. Example: dumpData agentA out.dat passes out.dat first and
		// agentA second to DataDump.dump and prints what it returns.
		String agent = intp.nextArgument();
		if( agent == null ){
			intp.print(getHelp());
			return null;
		}
		
		String filename = intp.nextArgument();
		if( filename == null ){
			intp.print(getHelp());
			return null;
		}
		
		final DataDump dd = DataDump.getInstance();
		intp.print( dd.dump(filename,agent) );
		return null;
	}
	
	public String getHelp()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("---Desktop Server Monitor Commamd---");
		buffer.append(newline);buffer.append(tab);
		buffer.append("listDump - list dump item");
		buffer.append(newline);buffer.append(tab);
		buffer.append("dumpData <agentName> <filename> - dump data");
		buffer.append(newline);
		
		final String info = buffer.toString();
		return info;
	}
}
