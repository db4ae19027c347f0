/*
 * Copies the intent extras named examId, examName, timeLimit, queNum and isEdit into the matching
 * StudyPartyExamActivity fields. A missing string extra sets the field to null. A missing int or
 * boolean extra keeps the field's current value, so isEdit stays true and timeLimit and queNum
 * stay 0 unless they were set.
 */
package com.sg.dalsaro.ui.home.xxdk;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudyPartyExamActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if inject is given anything other than a StudyPartyExamActivity.
    StudyPartyExamActivity substitute = (StudyPartyExamActivity)target;
    substitute.examId = substitute.getIntent().getStringExtra("examId");
    substitute.examName = substitute.getIntent().getStringExtra("examName");
    // The field itself is the default, so an absent extra leaves it unchanged.
    substitute.timeLimit = substitute.getIntent().getIntExtra("timeLimit", substitute.timeLimit);
    substitute.queNum = substitute.getIntent().getIntExtra("queNum", substitute.queNum);
    substitute.isEdit = substitute.getIntent().getBooleanExtra("isEdit", substitute.isEdit);
  }
}
