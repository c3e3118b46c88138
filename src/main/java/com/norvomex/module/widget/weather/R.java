package com.norvomex.module.widget.weather;

public final class R {
}
