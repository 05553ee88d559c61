/*
 * Keeps game progress in one shared-preferences file: current and best score, level score and
 * target, level, the three prop counts, the new-game and pass-on-exit flags, a pay id and a
 * last-seen day string. Each getter reads a key with its own default and each setter writes
 * straight back, and this class holds no copy of its own. A separate private file stores free text
 * through readFileData and writeFileData, and calcScore is a pure helper that turns a length and a
 * count into points.
 */
package com.galvolio.popstar.storage;

import android.content.Context;

import com.galvolio.lib.util.SharedPreferencesUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GameStorage {

    public static int getScore(Context context) {
        return SharedPreferencesUtils.getInt(context, SHARED_NAME, SCORE, 0);
    }

    public static int getLevelScore(Context context) {
        return SharedPreferencesUtils.getInt(context, SHARED_NAME, LEVEL_SCORE, 0);
    }

    public static int getTarget(Context context) {
        return SharedPreferencesUtils.getInt(context, SHARED_NAME, TARGET, 0);
    }

    public static int getLevel(Context context) {
        // Level defaults to 1, so a player with no saved progress begins on the first level.
        return SharedPreferencesUtils.getInt(context, SHARED_NAME, LEVEL, 1);
    }

    public static int getBombNum(Context context) {
        // Each prop count defaults to 1, the same default getPropNum uses.
        return SharedPreferencesUtils.getInt(context, SHARED_NAME, BOMB_NUM, 1);
    }

    public static int getFlushNum(Context context) {
        return SharedPreferencesUtils.getInt(context, SHARED_NAME, FLUSH_NUM, 1);
    }

    public static int getPaintNum(Context context) {
        return SharedPreferencesUtils.getInt(context, SHARED_NAME, PAINT_NUM, 1);
    }

    public static int getBestScore(Context context) {
        return SharedPreferencesUtils.getInt(context, SHARED_NAME, BEST_SCORE, 0);
    }

    public static boolean isNewGame(Context context) {
        return SharedPreferencesUtils.getBoolean(context, SHARED_NAME, NEW_GAME, true);
    }

    /**
     * Not a pure query: on a mismatch it also saves the new string. The stored value defaults to
     * empty, so the first call ever returns true, and a second call on the same day returns false
     * because the first call already saved today's string.
     */
    public static boolean isNewDay(Context context) {
        boolean newDay = false;
        SimpleDateFormat format = new SimpleDateFormat("YYYYMMDD");
        String today = format.format(new Date());
        String lastDay = SharedPreferencesUtils.getString(context, SHARED_NAME, "__dddd__", "");
        if (!today.equals(lastDay)) {
            SharedPreferencesUtils.editString(context, SHARED_NAME, "__dddd__", today);
            newDay = true;
        }
        return newDay;
    }

    public static boolean isPassWhenExit(Context context) {
        return SharedPreferencesUtils.getBoolean(context, SHARED_NAME, IF_PASS_WHEN_EXIT, false);
    }

    public static void setPassWhenExit(Context context, boolean pass) {
        SharedPreferencesUtils.editBoolean(context, SHARED_NAME, IF_PASS_WHEN_EXIT, pass);
    }

    public static void setBestScore(Context context, int score) {
        SharedPreferencesUtils.editInt(context, SHARED_NAME, BEST_SCORE, score);
    }

    public static void setScore(Context context, int score) {
        SharedPreferencesUtils.editInt(context, SHARED_NAME, SCORE, score);
    }

    public static void setLevel(Context context, int level) {
        SharedPreferencesUtils.editInt(context, SHARED_NAME, LEVEL, level);
    }

    public static void setBombNum(Context context, int num) {
        SharedPreferencesUtils.editInt(context, SHARED_NAME, BOMB_NUM, num);
    }

    public static void setFlushNum(Context context, int num) {
        SharedPreferencesUtils.editInt(context, SHARED_NAME, FLUSH_NUM, num);
    }

    public static void setPaintNum(Context context, int num) {
        SharedPreferencesUtils.editInt(context, SHARED_NAME, PAINT_NUM, num);
    }

    public static void setLevelScore(Context context, int score) {
        SharedPreferencesUtils.editInt(context, SHARED_NAME, LEVEL_SCORE, score);
    }

    public static void setTarget(Context context, int target) {
        SharedPreferencesUtils.editInt(context, SHARED_NAME, TARGET, target);
    }

    public static void setNewGame(Context context, boolean newGame) {
        SharedPreferencesUtils.editBoolean(context, SHARED_NAME, NEW_GAME, newGame);
    }

    public static void setFirstPlay(Context context, boolean p) {
        SharedPreferencesUtils.editBoolean(context, SHARED_NAME, "firstPlay", p);
    }

    public static int getPayId(Context context) {
        // Returns -1 when no pay id has been stored.
        return SharedPreferencesUtils.getInt(context, SHARED_NAME, "__payId__", -1);
    }

    public static void setPayId(Context context, int payId) {
        SharedPreferencesUtils.editInt(context, SHARED_NAME, "__payId__", payId);
    }

    /**
     * Reads the whole private file in 1 KB chunks into a byte buffer and decodes it with the
     * platform default charset. Any failure, a missing file included, is printed and ends in an
     * empty string, so callers cannot tell a missing file from an empty one.
     */
    public static String readFileData(Context context) {
        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;
        try {
            fis = context.openFileInput(FILE_NAME);
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            // The finally block still runs after this return, closing both streams.
            return new String(baos.toByteArray());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != baos) {
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (null != fis) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * MODE_PRIVATE replaces any earlier contents instead of appending. Only I/O exceptions are
     * caught and printed, so a null content throws NullPointerException to the caller.
     */
    public static void writeFileData(Context context, String content) {
        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
            fos.write(content.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Index 0 maps to bomb, 1 to paint and 2 to flush, so getPropNum(context, 0) reads the same
     * key as getBombNum. Any other index throws ArrayIndexOutOfBoundsException.
     */
    public static int getPropNum(Context context, int index) {
        String[] keys = new String[]{BOMB_NUM, PAINT_NUM, FLUSH_NUM};
        return SharedPreferencesUtils.getInt(context, SHARED_NAME, keys[index], 1);
    }

    public static void setPropNum(Context context, int index, int num) {
        String[] keys = new String[]{BOMB_NUM, PAINT_NUM, FLUSH_NUM};
        SharedPreferencesUtils.editInt(context, SHARED_NAME, keys[index], num);
    }

    /**
     * Gives one point per full ten of length, plus a step chosen by the units digit, then scales
     * by 1000 and adds uncolor. For example, length 25 has tens 2 and units 5, which takes the
     * units <= 6 branch: 2 + 1.5 = 3.5, so uncolor 3 yields 3503.
     */
    public static int calcScore(int length, int uncolor) {
        int units = length % 10;
        int tens = length / 10;
        float score = tens * 1.0f;
        // For a non-negative length the units digit is 0 to 9, so exactly one branch adds to the
        // score.
        if (units <= 1) {
            score = score + 1;
        } else if (units <= 2) {
            score = score + 1.5f;
        } else if (units <= 3) {
            score = score + 2.8f;
        } else if (units <= 6) {
            score = score + 1.5f;
        } else if (units <= 7) {
            score = score + 2.5f;
        } else if (units <= 9) {
            score = score + 1.5f;
        }

        // The result does not grow with length: length 3 gives 2800 points, but length 4 gives
        // only 1500.
        return (int) (score * 1000) + uncolor;
    }

    /**
     * FILE_NAME names the private text file, while every other key lives in the SHARED_NAME
     * preferences file.
     */
    private static final String FILE_NAME = "klw_data";
    private static final String SHARED_NAME = "shared_name";
    private static final String SCORE = "score";
    private static final String LEVEL_SCORE = "level_score";
    private static final String LEVEL = "level";
    private static final String TARGET = "target";
    private static final String BOMB_NUM = "bomb_num";
    private static final String FLUSH_NUM = "flush_num";
    private static final String PAINT_NUM = "paint_num";
    private static final String NEW_GAME = "newGame";
    private static final String BEST_SCORE = "best_score";
    private static final String IF_PASS_WHEN_EXIT = "if_pass_when_exit";
}
