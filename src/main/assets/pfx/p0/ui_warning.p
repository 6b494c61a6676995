ui_warning
- Delay -
active: false
- Duration - 
lowMin: 1500.0
lowMax: 1500.0
- Image Path -
ui_warning.png
