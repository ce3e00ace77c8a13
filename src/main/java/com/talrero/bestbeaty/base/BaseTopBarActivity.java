package com.talrero.bestbeaty.base;

import com.talrero.bestbeaty.ad.BaseActivity;

/**
 * Base of the screens with a QMUI top bar; each of them sets its bar up in initViews.
 */
public abstract class BaseTopBarActivity extends BaseActivity {
}
