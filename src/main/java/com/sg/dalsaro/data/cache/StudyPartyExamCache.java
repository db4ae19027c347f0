/*
 * Keeps exam question lists in memory, keyed by exam id, for the life of the process.
 */
package com.sg.dalsaro.data.cache;

import com.sg.dalsaro.data.info.ExamSelectInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe: 党校试卷本地缓存
 */

public class StudyPartyExamCache {

    private static StudyPartyExamCache instance;

    /**
     * Static, so every instance shares this one map.
     */
    private static Map<String, List<ExamSelectInfo>> maps = new HashMap<>();

    /**
     * Creates the instance on the first call and returns that same one on later calls.
     */
    public static StudyPartyExamCache newInstance() {
        if (instance == null) {
            instance = new StudyPartyExamCache();
        }
        return instance;
    }

    //添加试卷到缓存 key 试卷id
    public  void  put(String key, List<ExamSelectInfo> beans){
        // Replaces any list already stored under the same key.
        maps.put(key ,beans);
    }

    //get series
    public List<ExamSelectInfo > get(String key){
        // Returns null for a key that was never put, or for any key after clear.
        return  maps.get(key);
    }

    public  void  clear(){
         maps.clear();
    }

}
