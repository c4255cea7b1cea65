/*
 * Reads an Excel workbook of batch configuration and turns its registered sheets into MML command
 * lists keyed by NE name. It then connects to each selected gateway NE and sends that NE's
 * commands one by one, echoing prompts, commands and replies into the shared TEConfigPrinter
 * singleton. initialConfigThread is expected before start: it stores the credentials, gives the
 * printer a timestamped log writer and fills the NE ID filter. run parses first and sends second,
 * and sets the printer's finish flag after a parse failure or after sending returns. The public
 * stop flag is polled before each NE and before each command to cancel the work.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser.ExcelMMLCmdParseInterface;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser.MMLCmdParserFactory;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.mml.MMLParam;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.mml.MMLProtocol;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml.CommandLineException;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml.OptixSBSParam;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml.OptixSBSProtocol;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * process batch config commands with excel thread
 * 
 * 
 */
public class TEMMLConfigThread extends Thread
{
    
    /**
     * the parser that registered in MMLCmdParserFactory
     */
    private static List<String> REGISTER_SHEET_PARSER= new ArrayList<>();
    
    /**
     * Set by initialConfigThread and set again by processExceFile through setExcelFilePath.
     */
    private String excelFilePath;

    /**
     * Stays null when excelFilePath is null, and in that case getAllMMLCmd returns an empty map.
     */
    private HSSFWorkbook workbook;
    
    /**
     * IDs of the NEs chosen for import; any NE named in the workbook whose ID is missing here is
     * skipped without a message.
     */
    private List<Integer> neidList = new ArrayList<>();
    
    /**
     * static initialize register parse name
     * 
     * @see
     */
    static
    {
        // Each name is passed in this order to MMLCmdParserFactory; a name the factory does not
        // know yields a null parser and is only logged.
        REGISTER_SHEET_PARSER.add("UNI Port");
        REGISTER_SHEET_PARSER.add("NNI Port");
    }
    
    private String username = "";
    
    /**
     * Handed to MMLParam for every NE login during sendCmdToNe.
     */
    private char[] password;
    
    /**
     * Set to true from another thread to cancel; sendCmdToNe returns at the next check.
     */
    public boolean stop = false;
    
    /**
     * initialize import
     * @param username
     * 		the login user name
     * @param password
     * 		the login password
     * @param fileName
     * 		file to be imported
     * @param neidStr
     * 		comma separated list of NE IDs
     * @see
     */
    public void initialConfigThread(String username, String password, String fileName, String neidStr)
    {
        // Reset here so an instance that was cancelled before can run again.
        stop = false;
        excelFilePath = fileName;
        this.username = username;
        this.password = password.toCharArray();
        TEStringUtils.clearString(password);
        File cmdFile = new File(TEFileUtil.getPath(fileName));
        String[] neidArray = neidStr.split(",");
        BufferedWriter writer = null;
        try 
        {
            // A file at dir/cfg.xls gets a log named dir/<yyyy-MM-dd-HH-mm-ss>.log beside it.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
            		TEFileUtil.getPath(cmdFile.getParent() + File.separator + 
            		format.format(new Date()) + ".log"))));
        }
        catch (FileNotFoundException e)
        {
        	// On failure writer stays null, and that null is still given to the printer below.
        	TELogFactory.getNormalLogger().error("Fail to create export log file!");
        }
        TEConfigPrinter.getInstance().setFilerWriter(writer);
        for(String s : neidArray)
        {
        	// Tokens are not trimmed, so "12, 13" or an empty neidStr makes Integer.parseInt throw
        	// NumberFormatException.
        	neidList.add(Integer.parseInt(s));
        }
    }

    @Override
    public void run()
    {
        // Cleared before parsing so that observers of the printer see the import as in progress.
        TEConfigPrinter.getInstance().setFinish(false);
        Map<String, List<String>> cmdResults;
        try 
        {
            cmdResults = processExceFile(excelFilePath);
        }
        catch (FileNotFoundException e)
        {
            // FileNotFoundException is caught before IOException because it is a subclass;
            // otherwise this message could never be reached.
            TEConfigPrinter.getInstance().addMsg("Import failed because file not found");
            TEConfigPrinter.getInstance().setFinish(true);
            return;
        }
        catch (IOException e)
        {
            TEConfigPrinter.getInstance().addMsg("Import failed because open file failed");
            TEConfigPrinter.getInstance().setFinish(true);
            return;
        }
        sendCmdToNe(cmdResults);
        TEConfigPrinter.getInstance().setFinish(true);
    }
    
    private void sendCmdToNe(Map<String, List<String>> allCmd)
    {
        // Keys are NE names as produced by the sheet parsers.
        Set<String> keys = allCmd.keySet();
        for (String key : keys)
        {
            if(stop)  //cancel operation
            {
                return;
            }
            String neName = key;
            // Names are resolved through TENEListMgr; a name with no match is reported and the
            // loop moves on.
            TENE ne = TENEListMgr.getInstance().getNEByNEName(neName);
            if(ne ==null)
            {
                TEConfigPrinter.getInstance().addMsg("Can not find " + neName + "!");
                continue;
            }
            if(!neidList.contains(ne.getNEID()))
            {
            	continue;
            }
            //verify ne name as gateWay
            if (ne.getNEGateWay()!=1)
            {
                // Only NEs whose getNEGateWay() returns 1 are contacted; any other value is
                // reported as a failed import.
                TEConfigPrinter.getInstance().addMsg("The " + neName + " ne is not a gateway, import failed!");
                continue;
            }
            else
            {
                OptixSBSParam osp = new OptixSBSParam();
                osp.setHost(ne.getNEGWAddress());
                // The connection targets the NE's gateway address on the fixed port 1400, and the
                // NE ID comes from the node ID through NeUtil.
                osp.setPort(1400);
                osp.setNe(NeUtil.getNEID(ne.getNodeID()));
                MMLParam param =new MMLParam();
                param.setUsername(username);
                param.setPassword(password);
                MMLProtocol mp = null;
                try
                {
                    OptixSBSProtocol sbs = new OptixSBSProtocol(osp);
                    mp =new MMLProtocol(param,sbs);
                    // Whatever text connect returns is echoed to the printer.
                    TEConfigPrinter.getInstance().addMsg(mp.connect());
                }
                catch (CommandLineException e)
                {
                    TEConfigPrinter.getInstance().addMsg("Connect " + neName + " failed!");
                    continue;
                }
                try
                {
                    TEConfigPrinter.getInstance().addMsg(" @@@@@@@@@@@@@@@@@ Message from " + 
                    neName + "  @@@@@@@@@@@@@@@@@@");
                    // Looks up the same list as the current key, because neName equals key.
                    List<String> mmlCmdsByne = allCmd.get(neName);
                    for (int i = 0; i < mmlCmdsByne.size(); i++)
                    {
                        if(stop)  //cancel operation
                        {
                            return;
                        }
                        // Each command is echoed as a prompt such as "#NE1:admin>", then the
                        // command, then the reply indented by two spaces.
                        TEConfigPrinter.getInstance().addMsg("#" + neName + ":" + username + ">");
                        TEConfigPrinter.getInstance().addMsg(mmlCmdsByne.get(i));
                        mp.send(mmlCmdsByne.get(i));
                        TEConfigPrinter.getInstance().addMsg("  " + mp.receive());
                    }
                }
                catch (CommandLineException e)
                {
                    // A failure on any command abandons the remaining commands for this NE.
                    TEConfigPrinter.getInstance().addMsg("Send or receive command for " + neName + " failed!");
                    continue;
                }
                try
                {
                    // A disconnect failure is only reported; the loop still goes on to the next
                    // NE.
                    mp.disconnect();
                }
                catch (CommandLineException e)
                {
                    TEConfigPrinter.getInstance().addMsg("Close " + neName + " connect failed!");
                }
                param = null;
            }
        }
    }
    
    /**
     * process the import excel file
     * @param excelFilePath
     * 		excel file to be imported
     * @return the map of all mml command
     * @throws FileNotFoundException
     * @throws IOException
     * @see
     */
    public Map<String, List<String>> processExceFile(String excelFilePath) throws FileNotFoundException, IOException
    {
        // The order matters: the path must be set before opening, and the workbook must be open
        // before parsing.
        setExcelFilePath(excelFilePath);
        openHSSFWorkbook();
        return getAllMMLCmd();
    }
    
    /**
     * set the path of the excel file to be imported
     * @param excelPath
     * 		excel path
     * @see
     */
    public void setExcelFilePath(String excelPath)
    {
        this.excelFilePath = excelPath;
    }
    
    /**
     * open HSSF workbook
     * @throws FileNotFoundException
     * @throws IOException
     * @see
     */
    private void openHSSFWorkbook() throws FileNotFoundException, IOException
    {
        if (excelFilePath != null)
        {
            // Any IOException from reading the file goes to run, which reports it and ends.
            workbook = new HSSFWorkbook(new FileInputStream(excelFilePath));
        }
    }
    
    /**
     * generate mml cmd collection from the workbook according to sheetName's parser
     * @return all mml command that parse from excel
     * @see
     */
    private Map<String, List<String>> getAllMMLCmd()
    {
        // Collects commands from every parser, keyed by NE name.
        Map<String, List<String>> mmlCmds= new HashMap<>();
        
        for (int i = 0; i < REGISTER_SHEET_PARSER.size(); i++ )
        {
            // buildParser failed when the sheetName is not in registerSheet
            ExcelMMLCmdParseInterface parser = MMLCmdParserFactory.getInstance().buildParser(
                    REGISTER_SHEET_PARSER.get(i));
            if (parser == null)
            {
                TELogFactory.getNormalLogger().info("Unkonw registered sheetName[" + REGISTER_SHEET_PARSER.get(i)
                        + ",MMLCmdParserFactory build failed! ");
            }
            else
            {
                try
                {
                    if(workbook != null){
                        // NEMMLConfigUtil.uniteTwoMap merges this parser's map into mmlCmds, and
                        // the same workbook object is handed to each registered parser in turn.
                        NEMMLConfigUtil.uniteTwoMap(parser.excelToMMLCommand(workbook), mmlCmds);
                        workbook.close();
                    }
                }
                catch (IOException e)
                {
                    // Only the failure is logged; the commands gathered so far are still returned.
                    TELogFactory.getNormalLogger().error("Close Workbook failed. ");
                }
            }
        }
        // Empty when there is no workbook or every parser lookup failed, and in that case
        // sendCmdToNe sends nothing.
        return mmlCmds;
    }
    
}
