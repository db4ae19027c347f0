/*
 * Keeps a list of six task unit types, each created with its flag set to false.
 */
package com.sg.dalsaro.data.cache;

import com.sg.dalsaro.data.entity.TaskUnitEntity;

import java.util.ArrayList;
import java.util.List;

public class TaskUnitCache {

    private static List<TaskUnitEntity> taskUnitEntities = new ArrayList<>();

    /**
     * Must run before getTaskUnitEntities returns anything. It clears the list first, so calling
     * it again resets the six entries instead of adding duplicates.
     */
    public static void initTaskUnit() {
        taskUnitEntities.clear();
        taskUnitEntities.add(new TaskUnitEntity("各县市工委", false));
        taskUnitEntities.add(new TaskUnitEntity("基层党委", false));
        taskUnitEntities.add(new TaskUnitEntity("基层党组", false));
        taskUnitEntities.add(new TaskUnitEntity("党总支部", false));
        taskUnitEntities.add(new TaskUnitEntity("党支部、联合支部", false));
        taskUnitEntities.add(new TaskUnitEntity("党小组", false));
    }

    public static List<TaskUnitEntity> getTaskUnitEntities() {
        // Returns the live list, so a change one caller makes to an entry is seen by every caller
        // until the next initTaskUnit.
        return taskUnitEntities;
    }
}
