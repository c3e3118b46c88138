package com.norvomex.module.widget.timeweather;

public final class R {
}
