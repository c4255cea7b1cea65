package com.huawei.core.alarm.overqx.flowcontrol;

/**
 * This is class StatisticData.<br/>
 *
 */
public class StatisticData
{
    
    /**
     * averageTime.
     */
    static int averageTime = 10;
    
    /**
     *  Period of millisecond.
     */
    static int period = 1000;
    
    /**
     * The average the each flow control period.
     */
    double average = 0;
    
    /**
     * LastValues.
     */
    double[] lastValues = new double[averageTime];
    
    /**
     * Get the period.
     * @return the period
     */
    public static double getPeriod()
    {
        return period;
    }
    /**
     * Get average.  The average the each flow control period.
     * @return the average
     */
    public double getAverage()
    {
        return average;
    }
    /**
     * Set new flow value to calculate the average flow.
     * @param newValue double
     */
    public void addPeriodValue(double newValue)
    {
        double lastCount = 0;
        // Shifts the window left by one, summing the 9 kept values before the newest is added.
        for (int i = 1; i < averageTime; i++)
        {
            lastValues[i - 1] = lastValues[i];
            lastCount += lastValues[i];
        }
        lastCount += newValue;
        lastValues[averageTime - 1] = newValue;
        // Always divides by 10, even before 10 values exist; a single 50 gives an average of 5.
        average = lastCount / averageTime;
    }
    
    /**
     * The addPeriodValue method.  
     */
    public void addPeriodValue()
    {
        
    }
    /**
     * @return the lastValue
     */
    public double getLastValue()
    {
        // Returns the newest value, or 0 if no period has been added yet.
        return lastValues[averageTime - 1];
    }
        
}
