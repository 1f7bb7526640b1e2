/*
 * Formats a millisecond duration as whole hours and minutes using Chinese unit words.
 */
package app.power;

public final class DurationFormatter {
    public static final DurationFormatter instance = new DurationFormatter();

    public final String format(long time) {
        long hours = time / (60 * 60 * 1000);
        // Example: 5,400,000 ms gives "1小时30分钟"; under one hour the hours part is written as 0.
        return hours > 0 ? (hours + "小时" + (time % (60 * 60 * 1000) / (60 * 1000)) + "分钟") : ("0小时" + (time / (60 * 1000)) + "分钟");
    }
}
