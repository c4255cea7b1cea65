package com.huawei.nglct.nemgr.necommon.nebatchconfig.mml;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MessageMatcher
 *
 */
public class MessageMatcher {
    private static final int FAILED = -1;
    /**
     * The offset moves forward through the buffer as rules match, and getMatchedMsg cuts the reply
     * at that point.
     */
    private StringBuffer messageBuffer = new StringBuffer();
    private int offset = 0;

    private List<Pattern> regRules;

    private List<Pattern> endRules;

    private int expectTimes;

    private int matchedTimes;

    private boolean batchCmd;

    public void appendMsg(String msg)
    {
        messageBuffer.append(msg);
    }

    /**
     * get the matched message.
     *
     * @return The matched message.
     */
    public String getMatchedMsg()
    {
        if (isReachedExpectTime()) {
            return messageBuffer.substring(0, offset);
        }

        return messageBuffer.toString();
    }

    public String getAllMsg()
    {
        return messageBuffer.toString();
    }

    /**
     * is reached end.
     * <p>
     * stop flag is false. Y -> End. N -> go to next.
     *
     * @return true -> end, false -> go on.
     */
    public boolean isEnd()
    {
        // if it is the batch config command, not wait for the prompt.
        if (batchCmd) {
            return isReachedExpectTime();
        } else {
            return isReachedEnd();
        }
    }

    private boolean isReachedExpectTime()
    {
        if (matchedTimes >= expectTimes) {
            return true;
        }

        return false;
    }

    /**
     * Non-batch commands end as soon as any end rule matches anywhere in the buffer, even if fewer
     * rule matches than expected were found.
     */
    private boolean isReachedEnd()
    {
        // if it is the batch config command, not wait for the prompt.
        if (!batchCmd && match(messageBuffer.toString(), endRules) != FAILED) {
            return true;
        }

        return false;
    }

    /**
     * Matching message.
     */
    public void matching()
    {
        // require match once or more times.
        boolean matchOneTime = true;
        // loop until the expected times are reached or nothing more matches.
        while (!isReachedExpectTime() && matchOneTime) {

            if (matchOneTime(regRules)) {
                // matched 1 times.
                matchedTimes++;
                matchOneTime = true;
            } else {
                // fail match
                matchOneTime = false;
            }
        }
    }

    /**
     * From the current position of the matched buffer find out the corresponding results
     * find: right-> end position.  wrong ->FAILED(-1).
     * @param message The message to be matched.
     * @param regwhat Pattern list.
     * @return The end position on matching success and -1 on failure.
     */
    private int match(String message, List<Pattern> regwhat)
    {
        Iterator<Pattern> patternIter = regwhat.iterator();
        while (patternIter.hasNext()) {
            Pattern pattern = (Pattern) patternIter.next();
            Matcher ma = pattern.matcher(message);
            if (ma.find()) {
                // match end.
                return ma.toMatchResult().end();
            }
        }

        return FAILED;
    }

    private boolean matchOneTime(List<Pattern> regwhat)
    {
        String cur = messageBuffer.substring(offset);
        int cur_offset = match(cur, regwhat);
        if (cur_offset == FAILED) {
            return false;
        }
        offset += cur_offset;

        return true;
    }

    public List<Pattern> getRegRules()
    {
        return regRules;
    }

    public void setRegRules(List<Pattern> regRules)
    {
        this.regRules = regRules;
    }

    public List<Pattern> getEndRules()
    {
        return endRules;
    }

    public void setEndRules(List<Pattern> endRules)
    {
        this.endRules = endRules;
    }

    public int getExpectTimes()
    {
        return expectTimes;
    }

    public void setExpectTimes(int expectTimes)
    {
        this.expectTimes = expectTimes;
    }

    public int getMatchedTimes()
    {
        return matchedTimes;
    }

    public boolean isBatchCmd()
    {
        return batchCmd;
    }

    public void setBatchCmd(boolean batchCmd)
    {
        this.batchCmd = batchCmd;
    }

}
