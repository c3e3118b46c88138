package com.norvomex.module.widget.time;

public final class R {
}
