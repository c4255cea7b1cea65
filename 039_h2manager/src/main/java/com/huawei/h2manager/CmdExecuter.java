/*
 * Runs a list of shell commands by starting one platform shell process, writing the commands to
 * its standard input and collecting the lines it prints. judgePlatform picks the shell and a
 * closing command that pipes a marker string through a text filter. Three threads then write the
 * commands, read standard output and read standard error. A reader sets the shared RunStatus to
 * finished when it sees a line that holds the marker but not the word "echo". The calling thread
 * checks that status once a second and gives up after 86400 checks, then destroys the process and
 * logs error output and exceptions through dealwithLogs.
 */
package com.huawei.h2manager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.input.BoundedReader;

/**
 * Holds only static members; every public execute overload, and getCmdStdOutput, ends up in the
 * five-argument execute.
 */
public class CmdExecuter {
        
    // marker echoed after the last command so the readers know the output is complete
    private  static final String END_ECHO_STR = "AAAdsfg60fd343De5465gfH80Dfd34FGZZZ";
    
    /**
     * Per-line limit in characters (1024 * 1024); a reader whose current line reaches it throws on
     * the next character, which ends that reader thread.
     */
    private  static final int MAX_STR_LEN = 1048576;
    /**
     * Used as a count of one-second polls, not a time value, so the wait lasts at least 86400
     * seconds before it stops.
     */
    private  static final int DAY_TIME = 24*60*60;
    /**
     * Milliseconds slept between checks of the shared status in execute.
     */
    private  static final int CMD_EXEC_TIME_INTERVAL = 1000;
    /**
     * Not final; dealwithLogs logs the captured standard output only while this is true.
     */
    private  static boolean toPrintStdOutput = false;
    /**
     * The BoundedReader around standard error reports end of stream after 8192 characters in
     * total, so later error output is not read.
     */
    private  static final int BOUND_STREAM_SIZE = 8192;
    private  static final int BUFFER_STREAM_SIZE = 2048;
    
    /**
     * Runs a single command with the current directory as the working directory.
     */
    public static void execute(final String cmd) {
        execute(".",cmd);
    }
    
    public static void execute(final String workDir,final List<String> listCmd) {
        execute(workDir, listCmd,null,null,null);
    }
    
    /**
     * listStdOut and listErrOut receive lines only when non-null; error lines are also copied into
     * an internal list that drives the error logging at the end.
     */
    public static void execute(final String workDir,
            final List<String> listCmd,final List<String> listStdOut,
            final List<String> listErrOut,final List<String> listException) {
                
        // A null or empty list returns before any process is started.
        if (listCmd == null || listCmd.isEmpty()) {
            LogMgr.info("listCmd is empty");
            return;
        }
        
        {
            // The command list is logged before the platform check, so it appears even if the
            // platform is not supported.
            StringBuilder tmpLogStrs = new StringBuilder("executing these cmds:");
            for (String str : listCmd) {
                tmpLogStrs.append("\n").append(str);
            }
            LogMgr.info(tmpLogStrs.toString());
        }
        
        // These internal lists are never null, so dealwithLogs can test them even when the caller
        // passed nulls.
        final List<String> listErrOutInside = new ArrayList<String>();
        final List<String> listExceptionInside =  new ArrayList<String>();
        
        //get and check the envronment
        ArrayList<String> cmdEnvStr = new ArrayList<String>();
        // On an unsupported OS the method returns without running anything and without logging.
        if (!judgePlatform(cmdEnvStr)) {
            return;
        }
        
        // One status object is shared by both reader threads and by the polling loop below;
        // whichever reader sees the marker first ends the wait.
        final RunStatus status = new RunStatus();
        status.setFinished(false);
        ProcessBuilder probder = null;
        Process pro = null;
        
        try {
        	// Only the shell executable is started; the commands reach it through standard input,
        	// so the shell reads them as lines of a script.
        	probder = new ProcessBuilder(cmdEnvStr.get(0));
        	
        	{
                final File fWorkDir = new File(workDir);
                probder.directory(fWorkDir);
        	}
        	
        	// Standard error stays a separate stream because it has its own reader thread.
        	probder.redirectErrorStream(false);
            pro = probder.start();
            LogMgr.info("ProcessBuilder is started");
                    
            
            // The writer closes standard input after the marker command, which tells the shell
            // that no more input is coming.
            handleByThreadWriteCmds(pro,listExceptionInside,listException,
                    listCmd, cmdEnvStr.get(1));
            
            handleByThreadStdOutput(pro,listExceptionInside,listException,
                    listStdOut, status);
           
            handleByThreadErrOutput(pro,listExceptionInside,listException,
                    listErrOutInside, listErrOut, status);                      
                    
            //wait time out
            try {
                int loopTimes = 0;
                // A do-while loop always sleeps at least once. For example, if the marker arrives
                // after 2.5 seconds, the third check sees finished and the loop ends after three
                // sleeps.
                do {
                    Thread.sleep(CMD_EXEC_TIME_INTERVAL);
                    loopTimes += 1;
                } while (judgeTime(loopTimes, DAY_TIME, status));
            } catch (InterruptedException ex) {
                LogMgr.exception(ex);
            }
        } catch (IOException ex) {
            LogMgr.exception(ex);
        } finally {
            // The process is destroyed whether the wait ended by marker, by timeout, by
            // interruption or after a failed start. The reader threads are not joined and may
            // still be running.
            try {
                if (pro != null) {
                    pro.destroy();
                }
            } catch (Exception ex) {
                LogMgr.exception(ex);
            }
        }
                 
        // This runs even when starting the process failed, so any entries collected up to that
        // point are still logged.
        dealwithLogs(listStdOut,listCmd,listErrOutInside,listExceptionInside);
    }    

    /**
     * Returns true to keep waiting. The limit test uses '>', so with a limit of 86400 the loop
     * stops at loopTimes 86401 unless finished was set first.
     */
    public static boolean judgeTime(int loopTimes,int dayTime,RunStatus status) {
        if ((loopTimes > dayTime)) {
            LogMgr.error("break after 1 day");
            return false;
        }
        if (status.isFinished()) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * Fills index 0 with the shell path and index 1 with the marker command. Because it inserts at
     * 0 and 1, the caller must pass an empty list. Matching is by substring on the lower-cased
     * os.name, so "Windows 10" becomes "windows 10" and matches the first branch. An os.name that
     * matches none of the three branches returns false.
     */
    public static boolean judgePlatform(ArrayList<String> cmdEnvStr) {
        String osName = System.getProperty("os.name");
        osName = osName.toLowerCase(Locale.ENGLISH);
        
        if (osName.indexOf("Windows".toLowerCase(Locale.ENGLISH)) >= 0) {
            cmdEnvStr.add(0, "cmd.exe");
            // The filter prints the marker as a line of its own. A line that repeats the command
            // text contains "echo" and is ignored by the readers, so only the filter's result ends
            // the wait.
            cmdEnvStr.add(1, "echo " + END_ECHO_STR + " | find \""
                    +END_ECHO_STR+"\"");
        } else if (osName.indexOf("SunOS".toLowerCase(Locale.ENGLISH)) >= 0 
                ||osName.indexOf("Solaris".toLowerCase(Locale.ENGLISH)) >= 0) {
            cmdEnvStr.add(0, "/usr/bin/sh");
            cmdEnvStr.add(1,"echo "+END_ECHO_STR+" | grep "+END_ECHO_STR);           
        } else if (osName.indexOf("Linux".toLowerCase(Locale.ENGLISH)) >= 0) {
            cmdEnvStr.add(0, "/bin/sh");
            cmdEnvStr.add(1,"echo "+END_ECHO_STR+" | grep "+END_ECHO_STR);
        } else {
            return false;
        }
        return true;
    }
    
    /**
     * Logs the results of a run and then clears both internal lists, so they are empty after the
     * call.
     */
    public static void dealwithLogs(final List<String> listStdOut,
            final List<String> listCmd,
             final List<String> listErrOutInside,
            final List<String> listExceptionInside) {
        if  (toPrintStdOutput && listStdOut != null) {
            {        
                final StringBuilder tmpLogStr = new StringBuilder("std output:");
                for (String str : listStdOut) {
                    tmpLogStr.append("\n"+str);
                }
                LogMgr.info(tmpLogStr.toString());
            }
        }

        // Any standard-error line counts as an error here, even when the commands succeeded, and
        // the full command list is logged once as a header.
        if (!listErrOutInside.isEmpty() || !listExceptionInside.isEmpty()) {
           final  String tmpLogStr = 
                    "There is some error when executing the following cmds:";
            StringBuffer buffer = new StringBuffer();
            buffer.append(tmpLogStr);
            for (String str : listCmd) {
                buffer.append("\n"+str);
            }
            LogMgr.error(buffer.toString());
        }

            
        if (!listErrOutInside.isEmpty()) {
            final  String tmpLogStr = "err out is not empty:";
            StringBuffer buffer = new StringBuffer();
            buffer.append(tmpLogStr);
            for (String str : listErrOutInside) {
                buffer.append("\n"+str);
            }
            LogMgr.error(buffer.toString());
            listErrOutInside.clear();
        }
        if (!listExceptionInside.isEmpty()) {
            final  String tmpLogStr = "exception out is not empty:";
            StringBuffer buffer = new StringBuffer();
            buffer.append(tmpLogStr);
            for (String str : listExceptionInside) {
                // Exception entries are joined with no separator, unlike the newline-separated
                // lines in the blocks above.
                buffer.append(str);
            }
            LogMgr.error(buffer.toString());
            listExceptionInside.clear();
        }
    }
    
    public static void execute(final String workDir,final String cmd) {
        List<String> listCmd = new ArrayList<String>();
        listCmd.add(cmd);
        execute(workDir,listCmd);
    }
    
    /**
     * Returns text such as "[[Command]]echo hi\n[[Result ]][hi]", where the result is the
     * List.toString form of the captured lines. It is "[]" when nothing was captured and an empty
     * string if execute threw.
     */
    public static String getCmdStdOutput(final String cmd) {
        String result = "";
        try {
            ArrayList<String> listCmd = new ArrayList<String>();
            ArrayList<String> listStdOut = new ArrayList<String>();
            listCmd.add(cmd);
            execute(".", listCmd,listStdOut,null,null);
            
            result = listStdOut.toString();
            
            // The result string was already built by toString, so clearing the lists does not
            // change it.
            listCmd.clear();
            listStdOut.clear();
        }  catch (Exception ex) {
            LogMgr.exception(ex);
        }
        
        StringBuilder tmpRt = new StringBuilder();
        tmpRt.append("[[Command]]").append(cmd).append("\n[[Result ]]").
        append(result);
        return tmpRt.toString();
    }
               
    private static void handleByThreadErrOutput(final Process pro, 
            final List<String> listExceptionInside,
            final List<String> listException,
            final List<String> listErrOutInside, 
            final List<String> listErrOut,
            final RunStatus status) {
        // Reads one character at a time and splits only on '\n', so a '\r' before it stays in the
        // line; empty lines are skipped.
        Thread t = new Thread() {
                    @Override
                    public void run() {
                        try (
                            BufferedReader bufferReader = new BufferedReader(
                                new BoundedReader(
                                    new InputStreamReader(pro.getErrorStream(),
                                            StandardCharsets.UTF_8),
                                    BOUND_STREAM_SIZE), BUFFER_STREAM_SIZE);) {                    
                            LogMgr.info("start to read err out");
                            String line = null;
                                
                            int intC;
                            char c;
                                
                            final StringBuffer sb = new StringBuffer();
                            while ((intC = bufferReader.read()) != -1) {
                                // The size check runs before the append; the exception is caught
                                // at the end of run and logged, ending this reader.
                                if (sb.length() >= MAX_STR_LEN) {
                                    throw (new Exception("input too long"));
                                }
                                
                                c = (char) intC;
                                if (c != '\n') {
                                    sb.append(c);
                                    continue;

                                } else {
                                    if (sb.length() == 0) {
                                        continue;
                                    } else {
                                        line = sb.toString();
                                        sb.delete(0, sb.length());
                                        
                                        listErrOutInside.add(line);
                                        if (listErrOut != null) {
                                            listErrOut.add(line);
                                        }
                                        
                                        // The marker without "echo" means the filter has printed
                                        // it, so this reader marks the run finished.
                                        if (line.indexOf(END_ECHO_STR) >= 0
                                                && line.indexOf("echo") < 0) {
                                            LogMgr.info("to break err out:read echo end");
                                            status.setFinished(true);
                                            break;
                                        }  
                                        // Stops this reader once the standard-output reader has
                                        // already marked the run finished.
                                        if (status.isFinished()) {
                                            LogMgr.info("to break err out:status.isFinished()");
                                            break;
                                        }
                                    }
                                }                                
                            }                    
                            
                            // A last line with no trailing newline at end of stream gets the same
                            // handling, but there is no loop left to break out of.
                            if (sb.length() > 0) {
                                line = sb.toString();
                                
                                listErrOutInside.add(line);
                                if (listErrOut != null) {
                                    listErrOut.add(line);
                                }
                                
                                if (line.indexOf(END_ECHO_STR) >= 0
                                        && line.indexOf("echo") < 0) {
                                    LogMgr.info("to break err out:read echo end");
                                    status.setFinished(true);
                                }
                                if (status.isFinished()) {
                                    LogMgr.info("to break err out:status.isFinished()");                                        
                                }
                            }
                                
                            LogMgr.info("finish to read err out");
                            // The error stream is closed by try-with-resources only after this
                            // five-second pause.
                            Thread.sleep(5*1000);
                        } catch (Exception ex) {
                            LogMgr.exception(ex);
                        } 
                    }
                };
                t.start();
    }

    private static void handleByThreadStdOutput(final Process pro, 
            final List<String> listExceptionInside,
            final List<String> listException,
            final List<String> listStdOut,
            final RunStatus status) {
        // Lines without the marker go to listStdOut. A marker line that contains "echo" is dropped
        // and reading goes on; a marker line without "echo" sets finished and stops this reader.
        Thread t = new Thread() {
                @Override
                public void run() {
                    try (BufferedReader bufferReader = new BufferedReader(
                                new InputStreamReader(pro.getInputStream(),
                                        StandardCharsets.UTF_8),
                                BUFFER_STREAM_SIZE);) {  
                        LogMgr.info("start to read std out");
                        String line = null;
                            
                        int intC;
                        char c;
                            
                        final StringBuffer sb = new StringBuffer();
                        while ((intC=bufferReader.read()) != -1) {
                            if (sb.length() >= MAX_STR_LEN) {
                                throw (new Exception("input too long"));
                            }
                            
                            c = (char) intC;
                            if (c != '\n') {
                                sb.append(c);
                                continue;
                            } else {
                                if (sb.length() == 0) {
                                    continue;
                                } else {
                                    line = sb.toString();
                                    sb.delete(0, sb.length());
                                    
                                    // For example, "total 8" is stored, while the line the filter
                                    // prints with only the marker ends the loop and is not stored.
                                    if (line.indexOf(END_ECHO_STR) < 0)  {
                                        if (listStdOut !=  null) {
                                            listStdOut.add(line);
                                        }                                            
                                        continue;
                                    } else {
                                        if (line.indexOf("echo") < 0) {
                                            LogMgr.info("to break std out:read echo end");
                                            status.setFinished(true);      
                                            break;
                                        }                                                                
                                    }
                                }
                            }
                        }                    
                            
                        // Handles a final line without a trailing newline, so output cut off at
                        // end of stream is still stored or taken as the marker.
                        if (sb.length() != 0) {
                                line = sb.toString();
                                if (line.indexOf(END_ECHO_STR) >= 0) {
                                    if (line.indexOf("echo") < 0) {
                                         LogMgr.info("to break std out:read echo end");
                                         status.setFinished(true);
                                     }
                                 } else  {
                                     if (listStdOut !=  null) {
                                         listStdOut.add(line);
                                     }     
                                 }                                
                            }
                                                                
                            // This pause runs before the try-with-resources block closes standard
                            // output.
                            LogMgr.info("finish to read std out");
                            Thread.sleep(5*1000);
                            
                    } catch (Exception ex) {
                        LogMgr.exception(ex);
                    } 
                }
            };                    
            t.start();
    }

    private static void handleByThreadWriteCmds(final Process pro, 
            final List<String> listExceptionInside,
            final List<String> listException,
            final List<String> listCmd, 
            final String lastCmdFinal) {

        // Writes each command followed by '\n', then the marker command. Writing is buffered, so
        // the shell may get nothing until the buffer fills or the writer is closed.
        Thread t = new Thread() {                
                @Override
                public void run() {
                    try (
                            BufferedWriter bw = new BufferedWriter(
                                new OutputStreamWriter(pro.getOutputStream(),
                                        StandardCharsets.UTF_8));) {
                            LogMgr.info("start to write cmds to pro");
                            // Closing the writer at the end of the try block flushes the buffer
                            // and closes the shell's standard input; an IOException in the middle
                            // stops writing, and the remaining commands, including the marker, are
                            // never sent.
                            for (String cmd : listCmd) {
                                bw.write(cmd + "\n");
                            }

                            //add a finish flag;
                            bw.write(lastCmdFinal+"\n");
                            LogMgr.info("finish to write cmds to pro");

                    } catch (IOException ex) {
                        LogMgr.exception(ex);
                    } 
                }
            };
            t.start();

    }

}
