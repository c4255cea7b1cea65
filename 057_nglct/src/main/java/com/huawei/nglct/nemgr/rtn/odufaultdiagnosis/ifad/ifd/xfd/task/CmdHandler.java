/*
 * Runs diagnosis commands against devices over MML connections kept in a shared pool keyed by
 * device IP, id and port, and turns the replies into Json. connect must be called for a device
 * first, and only then handleCmd. handleCmd fills $-delimited variables into the configured
 * command text and may wrap it as a hex-encoded OPTP frame. It then sends the command under a lock
 * on that device's connection, reconnects and resends on some replies, and extracts configured
 * output fields from report tables or regex groups. Each step is appended to a log file through
 * writeLog, while disConnect and releaseConn close and remove a device's entry in two separate
 * calls.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.task;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolType;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.mml.MMLProtocol;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.mml.factory.MMLFactory;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity.CmdEntity;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity.InputParam;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity.OutputParam;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.resource.CommPropertiesAdapter;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.resource.DeviceConfigration;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles commands sent to devices: prepares the command before sending it, sends it over a
 * pooled MML connection and parses the returned result.
 *
 */
public final class CmdHandler {
    /**
     * Marks both ends of a variable name in command and X templates, so "dsp $PORT$" refers to the
     * variable PORT.
     */
    private static final char VARIABLE_KEY = '$';

    private static final String VARIABLE_ODU = "ODU";

    private static final String VARIABLE_BID = "BID";

    private static final String VARIABLE_PORT = "PORT";

    /**
     * Thrown by prepareCmd and handleCmd; convertParams also returns it as plain text when a
     * variable has no value.
     */
    public static final String INFO_ERROR_CMD_FORMAT = "the format of cmd is error";

    public static final String INFO_CMD_NULL = "the cmd is null";

    public static final String INFO_ERROR_CMD_SEND = "the cmd send failed";

    private static final String INPUT_TYPE_STRING = "string";

    private static final String INPUT_TYPE_HEX = "HEX";

    private static final String CMD_MML_TYPE = "MML";

    private static final String CMD_OPTP_TYPE = "OPTP";

    private static final String RESULT_PARSE_REGEX_TYPE = "regex";

    private static final String RESULT_PARSE_REPORT_TYPE = "report";

    /**
     * An X condition value starting with this marker is used as a regex, with the marker removed,
     * that must match the whole column value.
     */
    private static final String X_VARAIABLE_REGEX_PREFIX = "^";

    /**
     * key: IP+DeviceId+PORT , value: MMLProtocol
     */
    private Map<String, MMLProtocol> pool = new HashMap<String, MMLProtocol>();

    /**
     * Constant true, so every writeLog call in handleCmd runs.
     */
    private static final boolean isPrintLog = true;
    /**
     * The level codes are indexes into logMess, so they must stay between 0 and 3 and in the same
     * order as that array.
     */
    private static final int LEVEL_INFO = 0;
    private static final int LEVEL_WARNING = 1;
    private static final int LEVEL_ERROR = 2;
    private static final int LEVEL_DEBUG = 3;
    private static final String[] logMess = {"INFO","WARNING","ERROR","DEBUG"};
    /**
     * Eager single instance, so all callers share one pool of connections.
     */
    private static CmdHandler instance = new CmdHandler();
    private CmdHandler()
    { }

    /**
     * @return CmdHandler-return an instance to opreate
     */
    public static CmdHandler getInstance() {
        return instance;
    }

    /**
     * @param level index into logMess: INFO,WARNING,ERROR,DEBUG
     * @param mess the message to be log
     * @param filePath the log file path
     */
    private void writeLog(int level,String mess,String filePath){
        // Each message goes to the normal logger and is also appended to filePath as a line
        // "[timestamp]: LEVEL: message". I/O failures are only logged, so a logging problem never
        // stops a command.
        TELogFactory.getNormalLogger().info(mess);
        FileWriter fw=null;
        BufferedWriter writer=null;
        File file=new File(filePath);
        try{
            if(!file.exists()){
                file.createNewFile();
            }
            // FileWriter is opened in append mode, so earlier entries in the log file are kept.
            fw = new FileWriter(file, true);
            writer = new BufferedWriter(fw);
            StringBuilder sb = new StringBuilder();
            // A new SimpleDateFormat is built on each call, so this non-thread-safe class is never
            // shared between callers.
            SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sb.append("[").append(df.format(new Date())).append("]: ");
            sb.append(logMess[level]+": ").append(mess);
            writer.write(new String(sb.toString()));
            writer.newLine();
            writer.flush();
        }
        catch(IOException e){
            TELogFactory.getNormalLogger().error("File Write Failed!" + FilterExceptionUtil.filterException(e));
        }
        catch(Exception e){
            TELogFactory.getNormalLogger().error("File Create Failed!" + FilterExceptionUtil.filterException(e));
        }
        finally{
            try{
                if(null!=writer){
                    writer.close();
                }
                if(null!=fw){
                    fw.close();
                }
            }
            catch(IOException e){
                TELogFactory.getNormalLogger().error("File Close Failed!" + FilterExceptionUtil.filterException(e));
            }
        }
    }

    /**
     * @param src a configured string containing variables wrapped with $
     * @param params a Map containing variable name-value pairs
     * @return encapsulated String in which values have been assigned actual values
     */
    private String convertParams(String src, Map<String, String> params) {
        // Fills the X condition of output params. A null X stays null, which makes report parsing
        // take every row. Each $name$ is replaced by its value from params, so "Port=$PORT$" with
        // PORT=3 gives "Port=3". If a name is missing from params, the whole result becomes the
        // format-error text instead of an exception.
        if (src == null) {
            return null;
        }
        StringBuilder cmd = new StringBuilder();
        int startPos = 0;
        int curPos = src.indexOf(VARIABLE_KEY, startPos);
        while (curPos != -1) {
            cmd.append(src.substring(startPos, curPos));
            // endIndex is the closing $, and copying resumes just after it.
            int endIndex = src.indexOf(VARIABLE_KEY, curPos + 1);
            String variable = src.substring(curPos + 1, endIndex);
            if (!params.containsKey(variable))
                return INFO_ERROR_CMD_FORMAT;
            cmd.append(params.get(variable));
            startPos = endIndex + 1;
            curPos = src.indexOf(VARIABLE_KEY, startPos);
        }

        cmd.append(src.substring(startPos));
        return cmd.toString();
    }

    /**
     * @param prepCmd The configured cmd,there are some configured vairable in it
     * @param inputParamList the list storeing all info about variables
     * @param params the Map storeing variable name-values pairs
     * @return the encapsulated commands for sending to server
     * @throws Exception exception thrown
     */
    private String prepareCmd(String prepCmd,
            List<InputParam> inputParamList, Map<String, String> params) throws Exception
    {
        // Works like convertParams, but every $name$ must be declared in inputParamList and also
        // present in params, or an Exception is thrown. A template with no $ is returned
        // unchanged, even when inputParamList is null.
        StringBuilder cmd = new StringBuilder();
        int startPos = 0;
        int curPos = prepCmd.indexOf(VARIABLE_KEY, startPos);
        while (curPos != -1) {
            if(inputParamList == null) throw new Exception(INFO_ERROR_CMD_FORMAT);
            cmd.append(prepCmd.substring(startPos, curPos));
            int endIndex = prepCmd.indexOf(VARIABLE_KEY, curPos + 1);
            String variable = prepCmd.substring(curPos + 1, endIndex);
            int iIndex = 0;
            for(iIndex = 0 ; iIndex < inputParamList.size() ; iIndex++){
                InputParam inputParam = inputParamList.get(iIndex);
                if(!inputParam.getName().equals(variable)) continue;//every variable wrapperd with $
                if (!params.containsKey(variable))
                    throw new Exception(INFO_ERROR_CMD_FORMAT);
                // For HEX inputs the parameter must be a decimal integer, which is printed in
                // lowercase hex. With no length, or length 1, the bare hex digits are used.
                // Otherwise the value is left-padded with zeros to length*2 digits and cut into
                // byte pairs that each end with a comma, keeping only the lowest length*2 digits.
                if(inputParam.getType() != null && inputParam.getType().equals(INPUT_TYPE_HEX)){
                    String value = String.valueOf(Integer.toHexString(Integer.parseInt(params.get(variable))));
                    if(inputParam.getLength() == null) cmd.append(value);
                    else{
                        int length = Integer.parseInt(inputParam.getLength());
                        if(length == 1) cmd.append(value);
                        else{
                            StringBuilder value1 = new StringBuilder();
                            // Example: the value 26 gives "1a". With length 2, l runs 4,3,2,1 and
                            // yields "0", "0,", "1", "a,", so "00,1a," is appended, trailing comma
                            // included.
                            for(int l = length * 2 ; l > 0 ; l--){
                                if(l > value.length()) value1.append("0");
                                else value1.append(value.charAt(value.length() - l));
                                if(l%2!=0) value1.append(",");
                            }
                        cmd.append(value1);
                        }
                    }
                }
                else cmd.append(params.get(variable));
                break;
            }
            // iIndex reaches the list size only when no declared input matched the name, because a
            // match breaks out of the loop early.
            if(iIndex == inputParamList.size()) throw new Exception(INFO_ERROR_CMD_FORMAT);
            startPos = endIndex + 1;
            curPos = prepCmd.indexOf(VARIABLE_KEY, startPos);
        }

        cmd.append(prepCmd.substring(startPos));
        return cmd.toString();
    }

    /**
     * @param oduSlot the ODU slot
     * @param cmd which char sent
     * @return the string representing the ascii value of the string param
     */
    public String charToASCII(int oduSlot,String cmd){
        // Builds an OPTP command: the ODU slot in hex, a fixed prefix, then each character's code
        // in hex followed by a comma, ending with 0. Example: slot 12 and "ab" give
        // ":optp:c,0,b1,1,f0,40,61,62,0".
        StringBuilder optpCmd = new StringBuilder();
        optpCmd.append(":optp:");
        optpCmd.append(Integer.toHexString(oduSlot));
        optpCmd.append(",0,b1,1,f0,40,");

        for(int i=0;i<cmd.length();i++){
            optpCmd.append(Integer.toHexString(cmd.charAt(i)));
            optpCmd.append(",");
        }
        optpCmd.append("0");
        return optpCmd.toString();
    }

    /**
     * @param mess the ascii char list
     * @return the normal string constructed from the result of useing OPTP
     */
    public String asciiToChar(String mess){
        // Replies that contain "fail", and empty replies, come back unchanged. Otherwise the text
        // is split on single spaces, the empty tokens left by repeated spaces are skipped, and
        // each token is read as a hex character code, so "61 62 " gives "ab". A token that is not
        // hex throws NumberFormatException.
        if(mess.indexOf("fail")!=-1 || mess.isEmpty())
            return mess;
        StringBuilder sb = new StringBuilder();
        String[] chars=mess.split(" ");
        for(int i=0;i<chars.length;i++){
            if(chars[i].equals("")) continue;
            sb.append((char)Integer.parseInt(chars[i], 16));
        }
        return sb.toString();
    }

    /**
     * @param res command executing return
     * @param outputParams list storing all info of result except sendCmd
     * @return result of pickuping the res returned from server,return Json format
     * @throws JsonProcessingException when the result cannot be written as Json
     */
    private String parseResultByParam(String res, List<OutputParam> outputParams) throws JsonProcessingException{
        // With no output params the raw reply is returned. Otherwise each param adds one entry to
        // a Json object of name to value. A param that finds nothing gets an empty string, and a
        // repeated name keeps the last value.
        if(outputParams != null && !outputParams.isEmpty()){
            Map<String,String> nodeMap = new HashMap<String,String>();

            for(int i=0;i<outputParams.size();i++){
                String key = outputParams.get(i).getName();
                String type = outputParams.get(i).getResultType();
                StringBuilder value = new StringBuilder();
                // resultType must not be null, since equals is called on it. For report, the first
                // line whose trimmed text equals tableName is found, and the line right after it
                // is the column header. Only this first table is read, because of the break after
                // it.
                if(type.equals(RESULT_PARSE_REPORT_TYPE)){
                    String tableName = outputParams.get(i).getTableName();
                    String xItem = outputParams.get(i).getX();
                    String outColName = outputParams.get(i).getColName();
                    boolean titleFlag = false;
                    // Rows are split on "\r\n", so the reply must use CRLF line ends; with bare
                    // "\n" the whole reply is one line and the table title is not found.
                    String[] lines = res.split("\r\n");
                    List<String[]> cols=new ArrayList<String[]>();
                    for(int jIndex = 0; jIndex < lines.length;jIndex++){
                        if(lines[jIndex].trim().equals(tableName)){ titleFlag=true;continue;}
                        if(titleFlag){
                            String title = lines[jIndex];//table title
                            StringBuilder colName = new StringBuilder(); //column name
                            int startPos = 0;
                            //get the each columns's name-value
                            for(int k=0;k<title.length();k++){
                                // A column name is a run of non-space characters and is stored,
                                // with its start offset, when a space ends it. Each cell is later
                                // read from its column's offset to the next column's offset.
                                // Example: the header "Port  State  " gives Port at 0 and State at
                                // 6.
                                if(title.charAt(k)==' '){
                                    if(colName.length() != 0){
                                        cols.add(new String[]{colName.toString(),String.valueOf(startPos)});
                                        colName = new StringBuilder();
                                    }
                                    else continue;
                                }else{
                                    if(colName.length()==0) startPos = k;
                                    colName.append(title.charAt(k));
                                }
                            }
                            // With no X condition, each non-blank row up to a line containing
                            // "Total" or '#' adds its outColName cell. The cells are joined with
                            // "&", for example "1&2".
                            if(xItem == null){
                                for(int cnt = jIndex + 1; cnt < lines.length;cnt++){
                                    if(lines[cnt].indexOf("Total") != -1) break;
                                    if(lines[cnt].trim().isEmpty()) continue;
                                    if(lines[cnt].indexOf('#') != -1) break;
                                    for(int m = 0; m<cols.size();m++){
                                        if(String.valueOf(cols.get(m)[0]).equals(outColName)){
                                            if(value.length()!=0) value.append("&");
                                            if(m == cols.size() - 1){
                                                // The last column runs to line end; other columns
                                                // run up to the next header's start offset, so short
                                                // rows give a shorter or empty value.
                                                value.append(lines[cnt].substring(Math.min(Integer.parseInt(cols.get(m)[1]), lines[cnt].length())).trim());
                                            }else{
                                                value.append(lines[cnt].substring(Math.min(Integer.parseInt(cols.get(m)[1]), lines[cnt].length()),
                                                        Math.min(Integer.parseInt(cols.get(m + 1)[1]), lines[cnt].length())).trim());
                                            }
                                            break;
                                        }
                                    }
                                }
                            }else{
                                // With an X condition, rows are filtered by ifLineContent.
                                // Scanning runs to the end of the reply instead of stopping at the
                                // first Total or '#' line; ifLineContent only skips those lines.
                                for(int cnt = jIndex + 1; cnt < lines.length;cnt++){
                                    if(ifLineContent(lines[cnt], xItem,cols)){
                                        for(int m = 0; m<cols.size();m++){
                                            if(String.valueOf(cols.get(m)[0]).equals(outColName)){
                                                if(value.length()!=0) value.append("&");
                                                if(m == cols.size()-1){//最后一列
                                                    value.append(lines[cnt].substring(Math.min(Integer.parseInt(cols.get(m)[1]), lines[cnt].length())).trim());
                                                }else{
                                                    value.append(lines[cnt].substring(Math.min(Integer.parseInt(cols.get(m)[1]), lines[cnt].length()),
                                                            Math.min(Integer.parseInt(cols.get(m + 1)[1]), lines[cnt].length())).trim());
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }else if(type.equals(RESULT_PARSE_REGEX_TYPE)){
                    // For regex, the value is group 1 of the first match, trimmed. The pattern
                    // needs at least one capturing group, or group(1) throws.
                    Pattern p = Pattern.compile(outputParams.get(i).getRegex());
                    Matcher m = p.matcher(res);
                    if(m.find()){
                        value.append(m.group(1).trim());
                    }else{
                        value.append("");
                    }
                }else{
                    value.append("");
                }
                nodeMap.put(key, value.toString());
            }

            // Keys in the Json follow HashMap iteration order, not the order of outputParams.
            ObjectMapper objectMapper = new ObjectMapper(); 
            return objectMapper.writeValueAsString(nodeMap);
        }else {
            return res;
        }
    }

    /**
     * @param line each single line result by splitting with "\r\n"
     * @param xItem whole configured x
     * @param cols the name-value pairs of columns
     * @return true,if fulfill the conditions,else false
     */
    private boolean ifLineContent(String line, String xItem,List<String[]> cols){
        // Rejects Total, blank and '#' lines, then checks each name=value pair of xItem against
        // the cell under that column. A plain value must equal the trimmed cell. A value starting
        // with ^ is a regex on the cell, and its result is returned at once, so pairs after it are
        // not checked. Pairs that name a column missing from the header are ignored. Example:
        // "Port=3,State=^up.*" accepts a row with Port cell 3 and State cell upstream.
        if(line.indexOf("Total") != -1) return false;
        if(line.trim().isEmpty()) return false;
        if(line.indexOf('#') != -1) return false;
        List<String[]> xList = spiltXConfigBySep(xItem,",");
        for(int n = 0; n < xList.size(); n++){
            for(int m = 0; m<cols.size();m++){
                if(String.valueOf(cols.get(m)[0]).equals(xList.get(n)[0])){
                    if(m == cols.size()-1){//最后一列
                        String xValue = line.substring(Math.min(Integer.parseInt(cols.get(m)[1]), line.length())).trim();
                            
                        if(xList.get(n)[1].startsWith(X_VARAIABLE_REGEX_PREFIX)){
                            return xValue.matches(xList.get(n)[1].substring(1));
                        }
                        if(!xValue.equals(xList.get(n)[1])) return false;
                    }else{
                        String xValue = line.substring(Math.min(Integer.parseInt(cols.get(m)[1]), line.length()),
                                Math.min(Integer.parseInt(cols.get(m + 1)[1]), line.length())).trim();
                        if(xList.get(n)[1].startsWith(X_VARAIABLE_REGEX_PREFIX)){
                            return xValue.matches(xList.get(n)[1].substring(1));
                        }
                        if(!xValue.equals(xList.get(n)[1])) return false;
                    }
                    break;
                }
            }
        }
        return true;
    }

    /**
     * @param xItem the configured x, a list of name=value pairs
     * @param sep char seperating x-name-value
     * @return list storing all x-name-value pairs
     */
    private List<String[]> spiltXConfigBySep(String xItem, String sep) {
        // String.split treats sep as a regex. Each item must contain '=', and the split is at the
        // first one, so "a=b=c" gives name a and value b=c; an item without '=' makes substring
        // throw.
        String[] arrayX = xItem.split(sep);
        List<String[]> lsRes = new ArrayList<String[]>(arrayX.length);
        for(int i = 0;i<arrayX.length;i++){
            lsRes.add(new String[]{arrayX[i].substring(0,arrayX[i].indexOf('=')),
                    arrayX[i].substring(arrayX[i].indexOf('=')+1)});
        }
        return lsRes;
    }

    /**
     * @param deviceConfig the config param of Equipment where sending the command to
     * @param cmdEntity entity storing all config info of the command to be sent
     * @param params the param names and its values of the command
     * @param fileName the log file path
     * @return the String of returning info after executing
     * @throws Exception exception thrown
     */
    public String handleCmd(DeviceConfigration deviceConfig, CmdEntity cmdEntity,  Map<String, String> params,String fileName)
            throws Exception
    {
        if(cmdEntity == null) throw new Exception(INFO_CMD_NULL);
        String prepCmd = cmdEntity.getCmd();
        String cmd = prepareCmd(prepCmd, cmdEntity.getInputParamList(), params);
        if (INFO_ERROR_CMD_FORMAT.equals(cmd))
            throw new Exception("cmd:[" + cmdEntity.getName() + "]:" + INFO_ERROR_CMD_FORMAT);
        // An OPTP command needs an ODU parameter. The filled-in text is then hex-encoded into an
        // OPTP frame by charToASCII.
        if(cmdEntity.getType() != null && cmdEntity.getType().equals(CMD_OPTP_TYPE)){
            if(!params.containsKey(VARIABLE_ODU))
            throw new Exception("cmd:[" + cmdEntity.getName() + "]:"
                    + INFO_ERROR_CMD_FORMAT);
            cmd = charToASCII(Integer.parseInt(params.get(VARIABLE_ODU)), cmd);            
        }
        int iTimes = 0;
        // The device must already be in the pool through connect; if not, CommException 26 is
        // thrown.
        if (pool
                .containsKey(deviceConfig.getDeviceIP() + deviceConfig.getDeviceId() + deviceConfig.getPort()))
        {
            String res = "";
            MMLProtocol mmlProtocal = pool.get(deviceConfig.getDeviceIP() + deviceConfig.getDeviceId() + deviceConfig.getPort());
            // Locking the pooled connection allows one exchange at a time per device, so replies
            // cannot mix between threads.
            synchronized (mmlProtocal) {
                // At most 10 sends. Only the relogin case loops again, and every other case
                // returns or breaks, so if all 10 sends need a relogin the last raw reply is
                // returned unparsed.
                while(iTimes++ < 10){
                    if(isPrintLog) writeLog(LEVEL_DEBUG, "Send cmd:[" + cmdEntity.getName() + "]" +cmd,fileName);
                
                    res = mmlProtocal.sendCmdNGetMsg(cmd);
                    
                    // A reply containing "fail" or an unregistered-command message is returned
                    // raw, skipping output parsing and the sleep.
                    if(res.indexOf("fail") != -1 || 
                       res.toLowerCase().contains("Unregistered command".toLowerCase())) {
                        if(isPrintLog) writeLog(LEVEL_DEBUG, "Return:" + res,fileName);
                        return res;
                    }
                    // A "Not login" reply, or an empty reply when output params expect data,
                    // reconnects the same connection and sends the command again.
                    if(res.indexOf("Not login") != -1 || (cmdEntity.getOutputParamList().size() > 0 && res.isEmpty())){
                        if(isPrintLog) writeLog(LEVEL_DEBUG, "relogin...",fileName);
                        mmlProtocal.connect();
                        continue;
                    }

                    if(cmdEntity.getType() != null 
                            && cmdEntity.getType().equals(CMD_OPTP_TYPE)
                            && res.indexOf("fail") == -1){
                        // The kept lines are joined with spaces and decoded from hex character
                        // codes back into text.
                        String[] lines = res.split("\r\n");
                        StringBuilder sb = new StringBuilder();
                        for(int j=0;j<lines.length;j++){
                            // Skips any trimmed line starting with the words Optp or Total, or
                            // with #.
                            if(lines[j].trim().matches("(Optp|Total|#).*")) continue;
                            sb.append(lines[j]);
                            sb.append(" ");
                        }
                        res = asciiToChar(sb.toString());
                    }
                
                    if(isPrintLog) writeLog(LEVEL_DEBUG, "Return:" + res,fileName);
                    // Output params are copied, so filling X with this call's params leaves the
                    // shared cmdEntity unchanged for later calls.
                    List<OutputParam> outparams = new ArrayList<OutputParam>(cmdEntity.getOutputParamList().size());
                    for(int k=0;k<cmdEntity.getOutputParamList().size();k++){
                        OutputParam outputparam = new OutputParam();
                        outputparam.copy(cmdEntity.getOutputParamList().get(k));
                        outputparam.setX(convertParams(cmdEntity.getOutputParamList().get(k).getX(),
                                params));
                        outparams.add(outputparam);
                    }
                    res = parseResultByParam(res, outparams);
                    if(isPrintLog) writeLog(LEVEL_DEBUG, "Result:" + res,fileName);
                    try{
                        // Waits for the configured time after a successful exchange while still
                        // holding the connection lock. An interrupt is only logged.
                        Thread.sleep(cmdEntity.getSleep());
                    }catch(InterruptedException e){
                        TELogFactory.getNormalLogger().error("Thread Sleep Fail!" + FilterExceptionUtil.filterException(e));
                    }
                    break;
                }
            }
            return res;
        }else{
            throw new CommException(26, "NET_DISCONNECTED");
        }
    }

    /**
     * @param deviceConfig the config param of Equipment where sending the command to
     * @param filePath where writing the log file
     * @throws CommException thrown when communication failed
     */
    public void connect(DeviceConfigration deviceConfig,String filePath) throws CommException{
        // Under the pool lock, a protocol is created and connected only when there is no entry for
        // IP+id+port, so repeated calls reuse the connection. connect runs before put, so a
        // CommException leaves no entry.
        synchronized (pool) { 
            if (!pool.containsKey(deviceConfig.getDeviceIP() + deviceConfig.getDeviceId() + deviceConfig.getPort()))
            {
                CommPropertiesAdapter prop = new CommPropertiesAdapter(deviceConfig);
                prop.setCallback(null);
                MMLProtocol mmlProtocal = (MMLProtocol) new MMLFactory().createProtocol(prop, ProtocolType.MML);
                mmlProtocal.connect();
                    pool.put(deviceConfig.getDeviceIP() + deviceConfig.getDeviceId() + deviceConfig.getPort(), mmlProtocal);
            }
        }
    }

    /**
     * @param deviceConfig the config param of Equipment where sending the command to
     * @throws CommException thrown when disconnect failed
     */
    public void disConnect(DeviceConfigration deviceConfig) throws CommException{
        // Closes the connection but keeps its pool entry, so handleCmd still finds it. releaseConn
        // is the call that removes the entry.
        synchronized (pool) {
            if (pool.containsKey(deviceConfig.getDeviceIP() + deviceConfig.getDeviceId() + deviceConfig.getPort()))
            {
                MMLProtocol mmlProtocal = pool.get(deviceConfig.getDeviceIP() + deviceConfig.getDeviceId() + deviceConfig.getPort());
                mmlProtocal.disconnect();
            }
        }
    }

    /**
     * @param resultstr the result returned from server
     * @param keyword the specific param whose value needs to be analyzed
     * @return the trimmed value under the keyword column in the first line after the header, or null if not found
     */    
    public String parsePllShow(String resultstr,String keyword){
        // Lines are split on "\r"; trim removes any "\n" left at their start. The first '|' line
        // whose cells contain keyword, ignoring case, is the header; a '|' line without it is
        // skipped and the next one is tried. The next '|' line then returns the cell at the same
        // index. Example: "Name | Freq\r\nA | 10" with "freq" gives "10".
        String[] arrLine = resultstr.split("\r");
        int index = -1;
        boolean flag = false;
        for(String line : arrLine){
            if(line.contains("|")){
                if(!flag){//analyze the column name
                    String[] arrKeys = line.trim().split("\\|");
                    for(int i=0;i<arrKeys.length;i++){
                        if(arrKeys[i].trim().compareToIgnoreCase(keyword) == 0){
                            index = i;// the position of keyword
                            flag = true;
                            break;
                        }
                    }
                    continue;
                }
                //analyze the value of column
                String[] arrValues = line.trim().split("\\|");
                if(index != -1 && index < arrValues.length)
                    return arrValues[index].trim();
            }
        }
        return null;
    }

    /**
     * @param deviceConfig the config param of Equipment where sending the command to
     */
    public void releaseConn(DeviceConfigration deviceConfig)
    {
        // Removes the pool entry without disconnecting; calling disConnect first closes it. A
        // later connect then creates and connects a new protocol.
        synchronized (pool) {
            if (pool.containsKey(deviceConfig.getDeviceIP() + deviceConfig.getDeviceId() + deviceConfig.getPort()))
            {
                pool.remove(deviceConfig.getDeviceIP() + deviceConfig.getDeviceId() + deviceConfig.getPort());
            }
        }
    }
}
