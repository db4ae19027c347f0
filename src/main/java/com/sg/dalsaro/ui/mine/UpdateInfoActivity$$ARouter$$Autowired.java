/*
 * Copies the intent extras typeName, typeValue and type into the matching fields of the
 * UpdateInfoActivity passed to inject, looking fields up by their extra names.
 */
package com.sg.dalsaro.ui.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateInfoActivity substitute = (UpdateInfoActivity)target;
    substitute.typeName = substitute.getIntent().getStringExtra("typeName");
    substitute.typeValue = substitute.getIntent().getStringExtra("typeValue");
    // The field's current value is the default, so a missing "type" extra leaves type unchanged,
    // which is 0 for a new activity.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
