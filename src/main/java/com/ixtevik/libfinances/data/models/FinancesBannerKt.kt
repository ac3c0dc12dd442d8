package com.ixtevik.libfinances.data.models
