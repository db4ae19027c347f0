/*
 * Fills PartyExamResultActivity's routed fields from its launch intent. examId and examName come
 * from string extras and become null if absent; timeLimit and queNum read int extras with the
 * field's current value as fallback, so a missing one stays 0, the int default.
 */
package com.sg.dalsaro.ui.home.xxdk;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PartyExamResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartyExamResultActivity substitute = (PartyExamResultActivity)target;
    substitute.examId = substitute.getIntent().getStringExtra("examId");
    substitute.examName = substitute.getIntent().getStringExtra("examName");
    substitute.timeLimit = substitute.getIntent().getIntExtra("timeLimit", substitute.timeLimit);
    substitute.queNum = substitute.getIntent().getIntExtra("queNum", substitute.queNum);
  }
}
