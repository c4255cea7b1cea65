/*
 * Helpers for a console tool that guards and changes a stored H2 database password. A login
 * lockout is kept in two files under APP_TMP_DIR. errorCount.inf holds millisecond timestamps of
 * failed attempts: getErrorCount reads it and writeToErrorCount rewrites it. lock.inf holds the
 * time lockLogin was called, which isLockedLogin and getLeftTime turn into a 180-second wait. The
 * password is stored encrypted in jdbcConfig.xml, and jdbcConfig.xml.bak keeps the new value plus
 * earlier ones; overwriteXML rewrites both files, isPwdEquals checks a candidate against the
 * current value, and getHistoryPwd and getDefaultPwd return decrypted values. setKeyFilePath
 * chooses the directory handed to ExternalUtil.setDir, the same library that does the encrypt and
 * decrypt calls.
 */
package com.huawei.h2manager;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.beldatra.external.cbb.baseutil.CipherException;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.LineIterator;
import org.apache.commons.io.input.BoundedReader;

public class MyUtil
{
    /**
     * Read once at class load; when set and non-blank, it takes precedence over the OSS_ROOT-based
     * key directory in setKeyFilePath.
     */
    private final static String CIPHER_ROOT = SystemUtil.getenv("CIPHER_ROOT");

    /**
     * Upper bound, in chars, on one line buffered by the manual line readers below; reaching it
     * throws IOException("input too long"), which each reader's catch logs as a failure.
     */
    private final static int MAX_STR_LEN = 1024*1024;

    /**
     * Initialised at class load through getSecurityOssRoot, so it holds no ".." sequence and is
     * null when the variable is unset.
     */
    private final static String OSS_ROOT = getSecurityOssRoot();

    /**
     * Number of chars a BoundedReader lets through before it reports end of stream, so readers
     * wrapped in it see only the first 8192 chars of the file.
     */
    private final static int BOUND_STREAM_SIZE = 8192;

    private final static int BUFFER_STREAM_SIZE = 2048;

    /**
     * Directory holding both config files. If APP_ROOT is unset, string concatenation puts the
     * literal "null" at the front. checkPath uses this value as the prefix a file's canonical path
     * must start with.
     */
    public final static String JDBC_ETC_PATH = SystemUtil.getenv("APP_ROOT") + File.separator + "etc" + File.separator +
            "oss_cfg" + File.separator + "nemgr" + File.separator + H2UserManager.getAppName();

    private final static String JDBC_CONFIG_FILE = JDBC_ETC_PATH + File.separator + "jdbcConfig.xml";

    /**
     * Backup that overwriteXML seeds from the config on first use and then keeps as a password
     * history, with the newest value first.
     */
    private final static String NEW_JDBC_CONFIG_FILE = JDBC_ETC_PATH + File.separator + "jdbcConfig.xml.bak";

    /**
     * Ends with a separator so file names such as "lock.inf" can be appended directly.
     */
    private final static String APP_TMP_DIR = SystemUtil.getenv("APP_TMP_DIR") + File.separator;

    public static void lockLogin()
    {
        System.out.println(ResourceMgr.getResource("Failed3Times"));
        BufferedWriter writer = null;
        try
        {
            // FileOutputStream without append truncates the file, so lock.inf holds only the
            // latest lock time, in the yyyy-MM-dd HH:mm:ss form that getLeftTime parses.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(APP_TMP_DIR + "lock.inf"),
                    StandardCharsets.UTF_8));
            String curtime = getCurrentTimeToShow();
            writer.write(curtime + "");
            writer.flush();
        }
        catch (IOException e)
        {
            // A write failure is only logged; the caller is not told, and the lock may not be
            // recorded.
            LogMgr.exception(e);
        }
        finally
        {
            try
            {
                if(writer != null)
                {
                    writer.close();
                }
            }
            catch (IOException e)
            {
                LogMgr.exception(e);
            }
        }
    }

    public static void setKeyFilePath()
    {
        try
        {
            // CIPHER_ROOT wins when both variables are set; if neither is set, setDir is not
            // called at all.
            if (CIPHER_ROOT != null && !CIPHER_ROOT.trim().isEmpty())
            {
                ExternalUtil.setDir(CIPHER_ROOT);
            }
            else if (OSS_ROOT != null && !OSS_ROOT.trim().isEmpty())
            {
                ExternalUtil.setDir(OSS_ROOT + File.separator + "etc" + File.separator + "cipher");
            }
        }
        catch (IOException e)
        {
            // Only a fixed message is logged here, without the exception details.
            LogMgr.info("setKeyFilePath: IOException");
        }
    }

    public static boolean isLockedLogin()
    {
        // A missing lock.inf means no lockout is in force.
        File file = new File(APP_TMP_DIR + "lock.inf");
        if (!file.exists())
        {
            return false;
        }
        else
        {
            // Starts true, so an IOException caught below leaves the login reported as locked.
            boolean isLocked = true;
            BufferedReader reader = null;
            try
            {
                reader = new BufferedReader(Files.newBufferedReader(Paths.get(file.getCanonicalPath()),
                        StandardCharsets.UTF_8));
                String line = null;
                StringBuffer sb = new StringBuffer();
                int intC = reader.read();
                // only the first line holds the lock time
                while(intC != -1)
                {
                    if (sb.length() >= MAX_STR_LEN)
                    {
                        throw new IOException("input too long");
                    }

                    char c = (char)intC;
                    // Only chars before the first newline are kept. A trailing '\r' from a CRLF
                    // file stays in sb, but SimpleDateFormat.parse ignores text after a complete
                    // timestamp.
                    if (c == '\n')
                    {
                        break;
                    }
                    sb.append(c);
                    intC = reader.read();
                }
                // An empty file counts as unlocked.
                if (sb.length() == 0)
                {
                    isLocked = false;
                }
                else
                {
                    line = sb.toString();
                    // An empty result means either the 180 seconds have passed or the stored text
                    // could not be parsed; both cases unlock.
                    String leftTime = getLeftTime(line);
                    if (!"".equals(leftTime))
                    {
                        // The remaining seconds replace "%s" in the localized message.
                        System.out.println(ResourceMgr.getResource("TryLaterRun").replace("%s", leftTime));
                    }
                    else
                    {
                        isLocked = false;
                    }
                }
            }
            catch (FileNotFoundException e)
            {
                LogMgr.error("Class:MyUtil, Method:isLockedLogin() : can not find the file lock.inf");
            }
            catch (IOException e)
            {
                LogMgr.exception(e);
            }
            finally
            {
                try
                {
                    if(reader != null)
                    {
                        reader.close();
                    }
                }
                catch (IOException e)
                {
                    LogMgr.exception(e);
                }
            }
            return isLocked;
        }
    }

    private static String getLeftTime(String hisTime)
    {
        // Both timestamps go through this one second-precision format, so the difference computed
        // below is in whole seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            Date hisDate = formatter.parse(hisTime);
            String currTime = getCurrentTimeToShow();
            Date curDate = formatter.parse(currTime);
            long value = curDate.getTime() - hisDate.getTime();
            value = value/1000;
            // Example: a lock written at 10:00:00 and checked at 10:01:00 gives value 60 and a
            // result of "120". At 10:03:01 the value is 181 and "" is returned. At exactly 180
            // seconds the result is "0", which isLockedLogin still treats as locked.
            if(value > 180)
            {
                return "";
            }
            // A lock time later than now gives a negative value here, so the result exceeds 180.
            long key = 180 - value;
            return (key + "");
        }
        catch (ParseException e)
        {
            // A parse failure falls through to the final return of "", which callers read as "not
            // locked".
            LogMgr.exception(e);
        }
        return "";
    }

    public static String getCurrentTimeToShow()
    {
        // Local wall-clock time to the second; lockLogin stores this string and getLeftTime parses
        // it back with the same pattern.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(Calendar.getInstance().getTime());
    }

    public static void deleteFile(File file)
    {
        // A null or non-existent argument does nothing; failures further down are logged, never
        // thrown.
        if (file != null && file.exists())
        {
            if (file.isDirectory())
            {
                // listFiles returns null on an I/O error. In that case only the directory itself
                // is attempted below, and that delete fails if it still has entries.
                File[] fileArr = file.listFiles();
                if (fileArr != null && fileArr.length > 0)
                {
                    for (File tmpFile : fileArr)
                    {
                        if (tmpFile.isDirectory())
                        {
                            // The recursive call removes the subtree and then the subdirectory
                            // itself through its own final delete.
                            deleteFile(tmpFile);
                        }
                        else
                        {
                            try
                            {
                                if(!tmpFile.delete())
                                {
                                    LogMgr.error("tmpFile delete faile!");
                                }
                            }
                            catch(Exception e)
                            {
                                LogMgr.error("has exception when delete the file " + tmpFile.getName());
                            }
                        }
                    }
                }
            }
            try
            {
                // Runs for plain files and for directories after their contents were removed;
                // deleting a directory that is still non-empty returns false and is logged.
                if(!file.delete())
                {
                    LogMgr.error("file delete faile!");
                }
            }
            catch(Exception e)
            {
                LogMgr.error("has exception when delete the file " + file.getName());
            }

        }
    }

    public static void showPwdLimit()
    {
        // Prints nine numbered rules, each taken from ResourceMgr, between two rule lines.
        System.out.println();
        System.out.println("--------------------------------" + ResourceMgr.getResource("PwdRequire") +
                "---------------------------------------");
        System.out.println("--1: " + ResourceMgr.getResource("PwdLenght"));
        System.out.println("--2: " + ResourceMgr.getResource("PwdLowercase"));
        System.out.println("--3: " + ResourceMgr.getResource("PwdUpercase"));
        System.out.println("--4: " + ResourceMgr.getResource("PwdDigit"));
        System.out.println("--5: " + ResourceMgr.getResource("PwdSpecial"));
        System.out.println("--6: " + ResourceMgr.getResource("PwdSameOld"));
        System.out.println("--7: " + ResourceMgr.getResource("PwdSameLast"));
        System.out.println("--8: " + ResourceMgr.getResource("PwdNoSpecial"));
        System.out.println("--9: " + ResourceMgr.getResource("PwdSameDefault"));
        System.out.println("--------------------------------------------------------------------------------------------");
        System.out.println();
    }
    public static boolean overwriteXML(String pwd) throws IOException
    {
        // The new contents of both files are built in memory (xml and newxml) before either file
        // is deleted, so a failure while reading returns false with both files left as they were.
        File jdbcconfig = new File(JDBC_CONFIG_FILE);
        File newjdbcconfig =  new File(NEW_JDBC_CONFIG_FILE);
        List<String> xml = new ArrayList<String>(2);
        List<String> newxml = new ArrayList<String>(2);
        // println on System.out is used to write the files, so the original stream is saved here
        // and restored on every path through the redirecting blocks.
        PrintStream stdout = System.out;
        try
        {
            // The password is encrypted once, before any file is touched; a CipherException jumps
            // to the final catch and returns false. The cipher name is passed to ExternalUtil as
            // given.
            char[] newpwd = ExternalUtil.encryptByWorkingKey(pwd.toCharArray(), "AES/CBC/NoPadding");
            // xml modify
            if(!newjdbcconfig.exists())
            {
                if(!newjdbcconfig.createNewFile())
                {
                    LogMgr.error("overwriteXML newjdbcconfig createNewFile is fail!");
                }
                try(
                        BufferedReader initbr = new BufferedReader(new InputStreamReader(
                                Files.newInputStream(Paths.get(JDBC_CONFIG_FILE)),
                                StandardCharsets.UTF_8), BUFFER_STREAM_SIZE)
                )
                {
                    // Each config line is written trimmed, which also strips a trailing '\r'.
                    // Blank lines are dropped, and println ends every line with the platform
                    // separator.
                    PrintStream ps = new PrintStream(NEW_JDBC_CONFIG_FILE, StandardCharsets.UTF_8.name());
                    System.setOut(ps);
                    String initrec = null;
                    StringBuffer sb = new StringBuffer();
                    int intC = 0;
                    while ((intC = initbr.read()) != -1)
                    {
                        if (sb.length() >= MAX_STR_LEN)
                        {
                            throw new IOException("input too long");
                        }
                        char c = (char)intC;
                        if (c != '\n')
                        {
                            sb.append(c);
                        }
                        else
                        {
                            if (sb.length() == 0)
                            {
                                continue;
                            }
                            initrec = sb.toString();
                            sb.delete(0, sb.length());
                            System.out.println(initrec.trim());
                        }
                    }
                    // check remaining string
                    if (sb.length() != 0)
                    {
                        initrec = sb.toString();
                        System.out.println(initrec.trim());
                    }
                }
                catch (Exception e)
                {
                    LogMgr.error("has exception while overwriteXML");
                    return false;
                }
                finally
                {
                    // Restores the console even when the copy failed and the method is returning
                    // false.
                    System.setOut(stdout);
                }
            }
            // Both files must exist to continue; otherwise false is returned, for example when
            // seeding the backup left no file.
            if(jdbcconfig.exists() && newjdbcconfig.exists())
            {
                String rec = null;
                // jdbcconfig.xml
                try(
                        BufferedReader br = new BufferedReader(new InputStreamReader(
                                Files.newInputStream(Paths.get(JDBC_CONFIG_FILE)),
                                StandardCharsets.UTF_8), BUFFER_STREAM_SIZE)
                )
                {
                    StringBuffer sb = new StringBuffer();
                    int intC = 0;
                    while ((intC = br.read()) != -1)
                    {
                        if (sb.length() >= MAX_STR_LEN)
                        {
                            throw new IOException("input too long");
                        }
                        char c = (char)intC;
                        if (c != '\n')
                        {
                            sb.append(c);
                        }
                        else
                        {
                            if (sb.length() == 0)
                            {
                                continue;
                            }
                            rec = sb.toString();
                            sb.delete(0, sb.length());
                            // Any line whose trimmed text starts with the password tag is replaced
                            // whole. For example, <param name="password"
                            // type="encrypt">OLD</param> becomes the same tag around
                            // String.valueOf(newpwd). Every other line is kept, trimmed.
                            if (rec.trim().startsWith("<param name=\"password\" type=\"encrypt\">"))
                            {
                                xml.add("<param name=\"password\" type=\"encrypt\">" + String.valueOf(newpwd)
                                        + "</param>");
                                continue;
                            }
                            xml.add(rec.trim());
                        }
                    }
                    // check remaining string
                    if (sb.length() != 0)
                    {
                        rec = sb.toString();
                        if (rec.trim().startsWith("<param name=\"password\" type=\"encrypt\">"))
                        {
                            xml.add("<param name=\"password\" type=\"encrypt\">" + String.valueOf(newpwd)
                                    + "</param>");
                        }
                        xml.add(rec.trim());
                    }
                }
                catch (Exception e)
                {
                    LogMgr.error("has exception while overwriteXML");
                    return false;
                }
                // jdbcconfig.xml.bak
                String nrec = null;
                // Counts old password lines already kept from the backup; it decides where the new
                // value goes and how many old ones survive.
                int count = 0;
                try(
                        BufferedReader nbr = new BufferedReader(new InputStreamReader(
                                Files.newInputStream(Paths.get(NEW_JDBC_CONFIG_FILE)),
                                StandardCharsets.UTF_8))
                )
                {
                    StringBuffer sb = new StringBuffer();
                    int intC = 0;
                    while ((intC = nbr.read()) != -1)
                    {
                        if (sb.length() >= MAX_STR_LEN)
                        {
                            throw new IOException("input too long");
                        }
                        char c = (char)intC;
                        if (c != '\n')
                        {
                            sb.append(c);
                        }
                        else
                        {
                            if (sb.length() == 0)
                            {
                                continue;
                            }
                            nrec = sb.toString();
                            sb.delete(0, sb.length());

                            // Trace: for the first password line, the new ciphertext is added,
                            // then the old line, and count becomes 1. The second to fourth lines
                            // are kept as count rises to 4. A fifth or later line has count 4 > 3
                            // and is dropped, so the backup ends up with the new value plus at
                            // most four earlier ones.
                            if(nrec.trim().startsWith("<param name=\"password\" type=\"encrypt\">"))
                            {
                                if(count == 0)
                                {
                                    newxml.add("<param name=\"password\" type=\"encrypt\">" +
                                            String.valueOf(newpwd) + "</param>");
                                }
                                if(count > 3)
                                {
                                    continue;
                                }
                                count++;
                            }
                            newxml.add(nrec.trim());
                        }
                    }
                    // check remaining string
                    if (sb.length() != 0)
                    {
                        nrec = sb.toString();
                        // For a final line without a newline, the new value is inserted only if no
                        // password line was seen before it.
                        if (nrec.trim().startsWith("<param name=\"password\" type=\"encrypt\">") && count == 0)
                        {
                            newxml.add("<param name=\"password\" type=\"encrypt\">"
                                    + String.valueOf(newpwd) + "</param>");
                        }
                        newxml.add(nrec.trim());
                    }
                }
                catch (Exception e)
                {
                    LogMgr.error("has exception while overwriteXML");
                    return false;
                }
            }
            else
            {
                return false;
            }
            // write new_xml
            PrintStream jd = null;
            PrintStream njd = null;
            try
            {
                // Reached only after both lists are built. The config is deleted and recreated
                // rather than truncated, and a failed delete returns false before anything is
                // written.
                boolean delSuccess = jdbcconfig.delete();
                if(!delSuccess)
                {
                    return false;
                }
                if(!jdbcconfig.exists())
                {
                    if(!jdbcconfig.createNewFile())
                    {
                        LogMgr.error("jdbcconfig createNewFile fail!");
                    }
                }
                // Lines go through System.out into the file, each ended by println's platform
                // separator.
                jd = new PrintStream(JDBC_CONFIG_FILE, StandardCharsets.UTF_8.name());
                System.setOut(jd);
                for(String line : xml)
                {
                    System.out.println(line);
                }
                // The backup is replaced the same way, after the config has been written.
                boolean delNewSuccess = newjdbcconfig.delete();
                if(!delNewSuccess)
                {
                    return false;
                }
                if(!newjdbcconfig.exists())
                {
                    if(!newjdbcconfig.createNewFile())
                    {
                        LogMgr.error("newjdbcconfig createNewFile fail!");
                    }
                }
                njd = new PrintStream(NEW_JDBC_CONFIG_FILE, StandardCharsets.UTF_8.name());
                System.setOut(njd);
                for(String line : newxml)
                {
                    System.out.println(line);
                }
            }
            catch (IOException e)
            {
                LogMgr.error("has exception while overwriteXML");
                return false;
            }
            finally
            {
                // Runs on every exit from the write block, early false returns included. The two
                // chmod 600 commands go to CmdExecuter.execute, System.out is restored, and only
                // then are the file streams closed.
                String cmd = "chmod 600 " + JDBC_CONFIG_FILE;
                CmdExecuter.execute(cmd);
                cmd = "chmod 600 " + NEW_JDBC_CONFIG_FILE;
                CmdExecuter.execute(cmd);
                System.setOut(stdout);
                if(jd != null)
                {
                    jd.close();
                }
                if(njd != null)
                {
                    njd.close();
                }
            }
            return true;
        }
        catch (IOException e)
        {
            // Also catches an IOException from creating the empty backup file at the start.
            LogMgr.error("has IOException while overwriteXML");
            return false;
        }
        catch (CipherException e)
        {
            LogMgr.error("has exception while overwriteXML");
            return false;
        }
    }

    public static void changepermission(File file)
    {
        if(file.exists())
        {
            // Uses the canonical path. If resolving it fails, getCanonicalPath returns "", and the
            // command is built with no path.
            String cmd = "chmod -R 640 " + getCanonicalPath(file);
            CmdExecuter.execute(cmd);
        }
    }

    public static String getCanonicalPath(File file)
    {
        try
        {
            return file.getCanonicalPath();
        }
        catch (Exception ex)
        {
            // Any failure, not only IOException, is logged and turned into an empty string instead
            // of being thrown.
            LogMgr.exception(ex);
            return "";
        }
    }

    public static boolean isPwdEquals(String pwd)
    {
        BufferedReader reader = null;
        try
        {
            // The BoundedReader stops after 8192 chars, so a password line beyond that point is
            // never seen and the method returns false.
            reader = new BufferedReader(new BoundedReader(new InputStreamReader(new FileInputStream
                    (JDBC_CONFIG_FILE), StandardCharsets.UTF_8), BOUND_STREAM_SIZE), BUFFER_STREAM_SIZE);
            String line = null;
            StringBuffer sb = new StringBuffer();
            int intC = 0;
            while((intC = reader.read()) != -1)
            {
                if (sb.length() >= MAX_STR_LEN)
                {
                    throw new IOException("input too long");
                }
                char c = (char)intC;
                if (c != '\n')
                {
                    sb.append(c);
                }
                else
                {
                    if (sb.length() == 0)
                    {
                        continue;
                    }

                    line = sb.toString();
                    sb.delete(0, sb.length());

                    // Extraction trace: for <param name="password" type="encrypt">ABC</param>, the
                    // first '>' closes the opening tag, subLine is "ABC</param>", and value is
                    // "ABC".
                    if(line.trim().startsWith("<param name=\"password\" type=\"encrypt\">"))
                    {
                        int index = line.indexOf(">");
                        String subLine = line.substring(index + 1);
                        int lastIndex = subLine.indexOf("<");
                        String value = subLine.substring(0, lastIndex);
                        try
                        {
                            // A decryption failure is logged and scanning goes on to any later
                            // password line.
                            char[] newpwd = ExternalUtil.decryptByWorkingKey(value.toCharArray(), "AES/CBC/NoPadding");
                            String oldValue = String.valueOf(newpwd);
                            // The stored plaintext is compared with the trimmed candidate; the
                            // first match returns true at once.
                            if(oldValue.equals(pwd.trim()))
                            {
                                return true;
                            }
                        }
                        catch (CipherException e)
                        {
                            LogMgr.exception(e);
                        }
                    }
                }
            }
            // check remaining string
            if (sb.length() != 0)
            {
                line = sb.toString();

                if(line.trim().startsWith("<param name=\"password\" type=\"encrypt\">"))
                {
                    int index = line.indexOf(">");
                    String subLine = line.substring(index + 1);
                    int lastIndex = subLine.indexOf("<");
                    String value = subLine.substring(0, lastIndex);
                    try
                    {
                        char[] newpwd = ExternalUtil.decryptByWorkingKey(value.toCharArray(), "AES/CBC/NoPadding");
                        String oldValue = String.valueOf(newpwd);
                        if(oldValue.equals(pwd.trim()))
                        {
                            return true;
                        }
                    }
                    catch (CipherException e)
                    {
                        LogMgr.exception(e);
                    }
                }
            }
        }
        catch (FileNotFoundException e)
        {
            LogMgr.error("Class:MyUtil, Method:isPwdEquals(String pwd) : can not find the file jdbcConfig.xml");
        }
        catch (IOException e)
        {
            LogMgr.exception(e);
        }
        finally
        {
            try
            {
                if(reader != null)
                {
                    reader.close();
                }
            }
            catch (IOException e)
            {
                LogMgr.exception(e);
            }
        }
        // Reached when no password line matched, the file was missing, or a read failed.
        return false;
    }

    public static boolean testDB(String url, String user, String password)
    {
        boolean isOK = true;

        try
        {
            // The H2 driver is loaded by name; if the class is absent, the method returns false
            // without trying to connect.
            Class.forName("org.h2.Driver");
        }
        catch (ClassNotFoundException e)
        {
            LogMgr.exception(e);
            return false;
        }
        Connection conn = null;
        try
        {
            // Only whether a connection opens matters; one that opens is closed at once in the
            // finally block.
            conn = DriverManager.getConnection(url, user, password);
        }
        catch (SQLException e)
        {
            LogMgr.exception(e);
            isOK = false;
        }
        finally
        {
            if(conn != null)
            {
                try
                {
                    conn.close();
                }
                catch (SQLException e)
                {
                    LogMgr.exception(e);
                }
            }
        }
        return isOK;
    }

    public static List<String> getDefaultPwd()
    {
        // A missing file yields an empty list rather than null.
        List<String> encryptList = new ArrayList<String>();
        BufferedReader reader = null;
        File jdbcconfig = new File(JDBC_CONFIG_FILE);
        if(!jdbcconfig.exists())
        {
            LogMgr.info("jdbcConfig.xml is not exist");
            return encryptList;
        }
        try
        {
            reader = new BufferedReader(new BoundedReader(new InputStreamReader(Files.newInputStream(jdbcconfig.toPath()),
                    StandardCharsets.UTF_8), BOUND_STREAM_SIZE), BUFFER_STREAM_SIZE);
            String line = null;
            StringBuffer sb = new StringBuffer();
            int intC = 0;
            while((intC = reader.read()) != -1)
            {
                if (sb.length() >= MAX_STR_LEN)
                {
                    throw new IOException("input too long");
                }
                char c = (char)intC;
                if (c != '\n')
                {
                    sb.append(c);
                }
                else
                {
                    if (sb.length() == 0)
                    {
                        continue;
                    }
                    line = sb.toString();
                    sb.delete(0, sb.length());
                    // Matched with contains, so the tag may sit anywhere on the line. The value is
                    // everything after the line's first '>' with "</param>" removed; for example,
                    // <param name="defaultpassword" type="encrypt">XYZ</param> gives "XYZ".
                    if(line.contains("<param name=\"defaultpassword\" type=\"encrypt\">"))
                    {
                        int count = line.indexOf(">");
                        String pwd = line.substring(count + 1);
                        // Empty only when the first '>' is the line's last char.
                        if(!pwd.isEmpty())
                        {
                            encryptList.add(pwd.replace("</param>", ""));
                        }
                    }
                }
            }
            // check remaining string
            if (sb.length() != 0)
            {
                line = sb.toString();
                if(line.contains("<param name=\"defaultpassword\" type=\"encrypt\">"))
                {
                    int count = line.indexOf(">");
                    String pwd = line.substring(count + 1);
                    if(!pwd.isEmpty())
                    {
                        encryptList.add(pwd.replace("</param>", ""));
                    }
                }
            }
        }
        catch (FileNotFoundException e)
        {
            LogMgr.error("Class:MyUtil, Method:getDefaultPwd() : can not find the file jdbcConfig.xml");
        }
        catch (IOException exec)
        {
            LogMgr.exception(exec);
        }
        finally
        {
            try
            {
                if(reader != null)
                {
                    reader.close();
                    reader = null;
                }
            }
            catch (IOException exec)
            {
                LogMgr.exception(exec);
            }
        }
        // Values are decrypted in file order, and a value that cannot be decrypted becomes "".
        return changeEncryptPwd(encryptList);
    }

    private static boolean checkPath(File file)
    {
        String filePath = "";
        try
        {
            filePath = file.getCanonicalPath();
            if(null == filePath || filePath.length() <= 0)
            {
                LogMgr.error("filePath is empty");
                return false;
            }
            // Plain prefix test on the canonical path, so ".." and symbolic links are resolved
            // before the comparison.
            return filePath.startsWith(JDBC_ETC_PATH);
        }
        catch (IOException e)
        {
            LogMgr.error("checkPath file path failed.");
            return false;
        }
    }

    public static List<String> getHistoryPwd()
    {
        List<String> encryptList = new ArrayList<String>();
        // The backup holds the history written by overwriteXML, so it is read first; the config is
        // used only when no backup exists.
        File file = new File(NEW_JDBC_CONFIG_FILE);
        File jdbcconfig = new File(JDBC_CONFIG_FILE);
        if(!file.exists())
        {
            file = jdbcconfig;
        }
        if(!file.exists())
        {
            LogMgr.info("jdbcConfig.xml is not exist");
            return encryptList;
        }
        if(!checkPath(file))
        {
            LogMgr.error(" checkPath jdbcConfig.xml is not exist");
            return encryptList;
        }
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new BoundedReader(new InputStreamReader(Files.newInputStream(file.toPath()),
                    StandardCharsets.UTF_8), BOUND_STREAM_SIZE), BUFFER_STREAM_SIZE);
            String line = null;
            StringBuffer sb = new StringBuffer();
            int intC = 0;
            while((intC = reader.read()) != -1)
            {
                if (sb.length() >= MAX_STR_LEN)
                {
                    throw new IOException("input too long");
                }
                char c = (char)intC;
                if (c != '\n')
                {
                    sb.append(c);
                }
                else
                {
                    if (sb.length() == 0)
                    {
                        continue;
                    }
                    line = sb.toString();
                    sb.delete(0, sb.length());
                    // Every password line is collected in file order, which in the backup means
                    // the newest value first.
                    if(line.contains("<param name=\"password\" type=\"encrypt\">"))
                    {
                        int count = line.indexOf(">");
                        String pwd = line.substring(count + 1);
                        if(!pwd.isEmpty())
                        {
                            encryptList.add(pwd.replace("</param>", ""));
                        }
                    }
                }
            }
            // check remaining string
            if (sb.length() != 0)
            {
                line = sb.toString();
                if(line.contains("<param name=\"password\" type=\"encrypt\">"))
                {
                    int count = line.indexOf(">");
                    String pwd = line.substring(count + 1);
                    if(!pwd.isEmpty())
                    {
                        encryptList.add(pwd.replace("</param>", ""));
                    }
                }
            }
        }
        catch (FileNotFoundException e)
        {
            LogMgr.error("Class:MyUtil, Method:getHistoryPwd() : can not find the file jdbcConfig.xml");
        }
        catch (IOException e)
        {
            LogMgr.exception(e);
        }
        finally
        {
            try
            {
                if(reader != null)
                {
                    reader.close();
                    reader = null;
                }
            }
            catch (IOException ex)
            {
                LogMgr.exception(ex);
            }
        }
        return changeEncryptPwd(encryptList);
    }

    private static List<String> changeEncryptPwd(List<String> encryptList)
    {
        // One output per input entry. Empty entries and failed decryptions add "", so the result
        // has the same size and order as the input.
        List<String> list = new ArrayList<String>(2);
        for(String encryptedPwd : encryptList)
        {
            StringBuffer buffer = new StringBuffer();
            if(null != encryptedPwd && !encryptedPwd.isEmpty())
            {
                char[] newUser = null;
                try
                {
                    newUser = ExternalUtil.decryptByWorkingKey(encryptedPwd.toCharArray(), "AES/CBC/NoPadding");
                    if (null != newUser)
                    {
                        for (char ch : newUser)
                        {
                            buffer.append(ch);
                        }
                        // The decrypted chars are overwritten with spaces once they have been
                        // copied into the buffer.
                        Arrays.fill(newUser, ' ');
                    }
                }
                catch (CipherException e)
                {
                    LogMgr.exception(e);
                }
            }
            list.add(buffer.toString());
        }
        return list;
    }

    private static String getSecurityOssRoot()
    {
        String _OSS_ROOT = SystemUtil.getenv("OSS_ROOT");
        if (_OSS_ROOT != null)
        {
            // Removes every ".." sequence; for example, "/opt/a/../b" becomes "/opt/a//b". A null
            // value is returned unchanged.
            return _OSS_ROOT.replace("..", "");
        }
        return _OSS_ROOT;
    }
    //获取错误登陆的时间戳信息
    public static List<String> getErrorCount()
    {
        // Returns the timestamps of recent failures; an absent file means no failures and gives an
        // empty list.
        List<String> errorCount = new ArrayList<String>();
        File errorFile = new File(APP_TMP_DIR + "errorCount.inf");
        if(!errorFile.exists())
        {
            return errorCount;
        }
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(errorFile),
                    StandardCharsets.UTF_8));
            LineIterator lineIterator = new LineIterator(reader);
            String line = "";
            long hisTime = 0;
            long nowTime = (new Date()).getTime();
            while(lineIterator.hasNext())
            {
                line = lineIterator.nextLine();
                if(line == null)
                {
                    break;
                }
                // Trimming removes surrounding whitespace, including any '\r' left from the CRLF
                // separators written by writeToErrorCount.
                line = line.trim();
                //是否都为数字
                Pattern pattern = Pattern.compile("[0-9]*");
                Matcher isNum = pattern.matcher(line);
                if(!isNum.matches())
                {
                    continue;
                }
                // Entries are milliseconds since the epoch and are kept only if younger than
                // 1800000 ms (30 minutes). For example, an entry 1,000,000 ms old is kept and one
                // 2,000,000 ms old is dropped.
                hisTime = Long.parseLong(line);
                if(nowTime - hisTime < 1800000)
                {
                    errorCount.add(line);
                }
            }
            lineIterator.close();
        }
        catch (FileNotFoundException e)
        {
            LogMgr.error("Class:MyUtil, Method:getErrorCount() : can not find the file errorCount.xml");
        }
        catch (Exception ex)
        {
            // Any other exception is logged and ends the scan; the entries collected so far are
            // still returned.
            LogMgr.exception(ex);
        }
        finally
        {
            if(reader != null)
            {
                try
                {
                    reader.close();
                    reader = null;
                }
                catch (IOException ex)
                {
                    LogMgr.exception(ex);
                }
            }
        }
        return errorCount;
    }

    public static void delErrorCount()
    {
        // Removing the file clears every recorded failure.
        File errorFile = new File(APP_TMP_DIR + "errorCount.inf");
        if(errorFile.exists())
        {
            if(!errorFile.delete())
            {
                LogMgr.error("delErrorCount errorFile delete fail!");
            }
        }
    }

    public static void writeToErrorCount(List<String> errorList)
    {
        // An empty list returns at once and leaves any existing file untouched, so clearing the
        // record needs delErrorCount.
        if(errorList.isEmpty())
        {
            return;
        }
        File errorFile = new File(APP_TMP_DIR + "errorCount.inf");
        // The old file is deleted and recreated, so its content is replaced by errorList rather
        // than appended to.
        if(errorFile.exists())
        {
            if(!errorFile.delete())
            {
                LogMgr.error("writeToErrorCount errorFile delete fail!");
            }
        }
        BufferedWriter writer = null;
        try
        {
            if(!errorFile.createNewFile())
            {
                LogMgr.error("writeToErrorCount errorFile createNewFile fail!");
            }
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(errorFile),
                    StandardCharsets.UTF_8));
            for (String error : errorList)
            {
                writer.write(error);
                // CRLF separators; getErrorCount's LineIterator splits on them and its trim
                // removes the '\r'.
                writer.write("\r\n");
            }
            writer.flush();
        }
        catch (FileNotFoundException e)
        {
            LogMgr.error("Class:MyUtil, Method:getErrorCount() : can not find the file errorCount.xml");
        }
        catch (IOException ex)
        {
            LogMgr.exception(ex);
        }
        finally
        {
            if(writer != null)
            {
                try
                {
                    writer.close();
                    writer = null;
                }
                catch (IOException ex)
                {
                    LogMgr.exception(ex);
                }
            }
        }
        // Permissions are changed only off Windows and only when the file exists after the write.
        if(!H2UserManager.isWindows() && errorFile.exists())
        {
            changepermission(errorFile);
        }
    }

}
